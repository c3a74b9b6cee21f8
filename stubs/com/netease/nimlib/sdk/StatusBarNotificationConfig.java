package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Plain stand-in for the IM service: the status bar notification settings, passed around only
 * (no IM notification is ever shown here). Serializable so it can be kept in preferences.
 */
public class StatusBarNotificationConfig implements Serializable {
}
