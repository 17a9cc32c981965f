// Stand-in for AdMob's FullScreenContentCallback, written for this app; not the Google Mobile Ads
// SDK. Events of a full-screen (interstitial) ad; since none is ever shown here, only
// onAdFailedToShowFullScreenContent can be called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
