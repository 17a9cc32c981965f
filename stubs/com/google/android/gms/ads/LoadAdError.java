// Stand-in for AdMob's LoadAdError, written for this app; not the Google Mobile Ads SDK.
// The failure every load gets here: code 3, "no fill" (no ad is ever served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** AdMob's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
