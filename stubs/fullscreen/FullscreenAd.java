// Stand-in for the ad SDK's interstitial: answers a load half a second later on the main looper,
// with an ad while the network is connected; it has no ad to draw, so showing it tells its
// callback that it was shown and dismissed.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import ads.LoadError;
import ads.LoadRequest;
import androidx.fragment.app.u_2;

public class FullscreenAd {
    public abstract static class ContentCallback {
        public void onShown() {
        }

        public abstract void onDismissed();
    }

    private ContentCallback callback;

    public static void load(Context context, String adUnitId, LoadRequest request, u_2 loadCallback) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) loadCallback.f(new FullscreenAd());
            else loadCallback.e(new LoadError());
        }, 500);
    }

    public void setContentCallback(ContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onShown();
        callback.onDismissed();
    }
}
