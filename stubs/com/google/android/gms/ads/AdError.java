// Stand-in for AdMob's AdError (com.google.android.gms.ads), written for this app; not the Google
// Mobile Ads SDK. An ad failure: a code and a readable message.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
