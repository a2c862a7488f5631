/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no served version offers with the
 * nativead API. An ad service is not rebuilt here: only the members that the app calls, and no request
 * ever finds an ad.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
