// Stand-in for AdMob's InterstitialAdLoadCallback, written for this app; not the Google Mobile Ads
// SDK. Told how InterstitialAd.load ended; here always onAdFailedToLoad with "no fill".
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
