/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no served version offers with the
 * nativead API. An ad service is not rebuilt here: only the members that the app calls, and no request
 * ever finds an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports at once that set-up is done; there is nothing to set up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
