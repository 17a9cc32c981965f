// Stand-in for AdMob's MobileAds, written for this app; not the Google Mobile Ads SDK.
// initialize() is accepted and does nothing: there is no ad service to reach.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
