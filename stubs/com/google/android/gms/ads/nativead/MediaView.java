/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no served version offers with the
 * nativead API. An ad service is not rebuilt here: only the members that the app calls, and no request
 * ever finds an ad.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
