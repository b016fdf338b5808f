// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

import android.app.Activity;

/** Status-bar notification settings for incoming messages. */
public class StatusBarNotificationConfig {
    /** Play the notification sound. */
    public boolean ring = true;
    /** Activity started when the notification is tapped; no notification is shown while null. */
    public Class<? extends Activity> notificationEntrance;
}
