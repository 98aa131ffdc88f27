// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registries here do not serve:
// only the members this app calls; it fetches and shows no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /** Answers on the main thread with a loaded (empty) interstitial, or, with no network up, a failure. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) callback.onAdLoaded(new InterstitialAd());
            else callback.onAdFailedToLoad(new LoadAdError());
        });
    }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "show");
    }
}
