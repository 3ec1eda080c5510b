/*
 * Loads an interstitial ad and keeps the latest loaded one in a static field, replacing any
 * earlier ad.
 */
package unnamed;

import android.content.Context;

/** Holds the one loaded interstitial ad. */
public class InterstitialHelper {
    public static w31 interstitialAd;

    public static void loadAd(Context context) {
        w31.load(context, new w31.LoadCallback() {
            @Override
            public void onAdLoaded(w31 ad) {
                interstitialAd = ad;
            }
        });
    }
}
