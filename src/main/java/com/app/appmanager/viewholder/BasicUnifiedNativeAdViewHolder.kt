/*
 * RecyclerView holder for a native ad row. If the row contains a NativeAdView, each child asset
 * view is looked up by id and registered on it, so ad content bound later can fill those views.
 * Every lookup uses safe calls, so a layout without the ad view simply leaves adView null.
 */
package com.app.appmanager.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.appmanager.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class BasicUnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // Null when the layout holds no NativeAdView.
    val adView = view.findViewById<View>(R.id.ad_view) as? NativeAdView

    init {
        // The safe cast leaves mediaView null when ad_media is missing or is not a MediaView,
        // instead of throwing.
        adView?.mediaView = adView?.findViewById<View>(R.id.ad_media) as? MediaView

        // findViewById returns null for an id that is absent from the layout, so any of these
        // assets may stay unset.
        adView?.headlineView = adView?.findViewById(R.id.ad_headline)
        adView?.bodyView = adView?.findViewById(R.id.ad_body)
        adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
        adView?.iconView = adView?.findViewById(R.id.ad_icon)
        adView?.priceView = adView?.findViewById(R.id.ad_price)
        adView?.starRatingView = adView?.findViewById(R.id.ad_stars)
        adView?.storeView = adView?.findViewById(R.id.ad_store)
        adView?.advertiserView = adView?.findViewById(R.id.ad_advertiser)
    }
}
