package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library: the default UI controller. The stand-in shows no dialogs of
 * its own, so it holds nothing.
 */
public class AgentWebUIControllerImplBase {
}
