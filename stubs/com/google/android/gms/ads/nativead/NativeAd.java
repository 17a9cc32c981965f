// Stand-in for AdMob's NativeAd, written for this app; not the Google Mobile Ads SDK.
// No native ad is ever loaded here; the type exists for the app's forNativeAd listener.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
