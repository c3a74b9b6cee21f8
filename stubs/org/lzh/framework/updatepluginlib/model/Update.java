package org.lzh.framework.updatepluginlib.model;

/**
 * Stand-in for the update plugin library: a found update. The app only passes it on.
 */
public class Update {
}
