// Stand-in for AdMob's AdRequest, written for this app; not the Google Mobile Ads SDK.
// An ad request carries nothing here; it is only passed to the loads, which end in "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
