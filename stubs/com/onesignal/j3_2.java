// Stand-in for the push notification SDK, which can't be had here: keeps its settings and answers
// the permission prompt from the system's notification permission.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class j3_2 {
    public static int g, f_4;
    public static Context context;
    public static String appId;

    public interface PermissionHandler {
        void answer(boolean granted);
    }

    public static void A(Context c) {
        context = c.getApplicationContext();
    }

    public static void S(String id) {
        appId = id;
    }

    public static void I(boolean fallbackToSettings, PermissionHandler handler) {
        boolean granted = context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        if (!granted && fallbackToSettings) {
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (handler != null) handler.answer(granted);
    }
}
