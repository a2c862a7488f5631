/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no served version offers with the
 * nativead API. An ad service is not rebuilt here: only the members that the app calls, and no request
 * ever finds an ad.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** An ad as the app reads it. The stand-in never loads one, so nothing here is ever made. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
