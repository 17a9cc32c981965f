// Stand-in for AdMob's NativeAdOptions, written for this app; not the Google Mobile Ads SDK.
// Holds no options: the app builds it empty.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
