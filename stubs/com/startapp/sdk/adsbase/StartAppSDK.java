// Stand-in for StartApp's StartAppSDK (com.startapp.sdk.adsbase), written for this app; not the
// StartApp SDK. Test mode and the user's consent are accepted; with no ad service to tell, they
// change nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    /** A consent answer of consentType ("pas" in the app) given at timestamp. */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
