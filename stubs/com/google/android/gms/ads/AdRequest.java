// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registries here do not serve:
// only the members this app calls; it fetches and shows no ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
