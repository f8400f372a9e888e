// Stand-in for the mobile ads service's interstitial: load answers on the main thread with an ad
// whose show only logs. No network, no real ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i(TAG, "loaded " + ad.adUnitId);
                callback.onAdLoaded(ad);
            }
        });
    }

    public void show(Activity activity) {
        Log.i(TAG, "shown " + adUnitId + " on " + activity.getLocalClassName());
    }
}
