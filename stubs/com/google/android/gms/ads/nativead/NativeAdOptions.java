/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no served version offers with the
 * nativead API. An ad service is not rebuilt here: only the members that the app calls, and no request
 * ever finds an ad.
 */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
