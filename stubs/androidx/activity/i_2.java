// Stand-in for the ad SDK's entry point: starting it only tells the listener that it is ready.
package androidx.activity;

import android.content.Context;

import startup.StartupListener;

public final class i_2 {
    public static void b(Context context, StartupListener listener) {
        listener.onReady();
    }
}
