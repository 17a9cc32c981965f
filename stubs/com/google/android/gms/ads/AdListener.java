// Stand-in for AdMob's AdListener, written for this app; not the Google Mobile Ads SDK.
// Told how an AdView or AdLoader load ended; here it is always onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
