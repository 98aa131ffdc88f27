// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registries here do not serve:
// only the members this app calls; it fetches and shows no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /** Answers on the main thread with a loaded (empty) interstitial. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "show");
    }
}
