package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: ads are not rebuilt here. An ad loads at once and
 * shows nothing; as with the SDK, showing returns at once and the shown and dismissed callbacks
 * follow on the main thread.
 */
public class w31 {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public nq0 callback;

    public interface LoadCallback {
        void onAdLoaded(w31 ad);
    }

    public static void load(Context context, final LoadCallback callback) {
        callback.onAdLoaded(new w31());
    }

    /** Sets the content callback. */
    public void c(nq0 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.e();
                    callback.b();
                }
            }
        });
    }
}
