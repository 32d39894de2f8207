// Stand-in for the OneSignal SDK's OSNotification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
