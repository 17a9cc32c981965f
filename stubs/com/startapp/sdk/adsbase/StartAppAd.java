// Stand-in for StartApp's StartAppAd, written for this app; not the StartApp SDK.
// showAd() never shows an interstitial: there is no ad to serve.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {

    private StartAppAd() {
    }

    /** Returns false: no ad was shown. Accepts a null context (the app passes Fragment.context). */
    public static boolean showAd(Context context) {
        return false;
    }
}
