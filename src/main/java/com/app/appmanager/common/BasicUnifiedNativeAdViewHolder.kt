/*
 * Holds a RecyclerView row that displays a native ad. On construction it registers the row's child
 * views with the NativeAdView, which tells the ads SDK which view shows the headline, body, media,
 * icon, price, rating, store and advertiser.
 */
package com.app.appmanager.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class BasicUnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var adView: NativeAdView? = null
        /**
         * Set only inside this holder, during init.
         */
        private set

    init {
        // The as? cast leaves adView null when ad_view is missing or is not a NativeAdView, and
        // every later apply block is then skipped.
        adView = view.findViewById<View>(R.id.ad_view) as? NativeAdView

        adView?.apply {
            // Inside apply, findViewById searches the NativeAdView's own children.
            mediaView = findViewById<MediaView>(R.id.ad_media)
        }
        adView?.apply {
            headlineView = findViewById<View>(R.id.ad_headline)
        }
        adView?.apply {
            bodyView = findViewById<View>(R.id.ad_body)
        }
        adView?.apply {
            callToActionView = findViewById<View>(R.id.ad_call_to_action)
        }
        adView?.apply {
            iconView = findViewById<View>(R.id.ad_icon)
        }
        adView?.apply {
            priceView = findViewById<View>(R.id.ad_price)
        }
        adView?.apply {
            starRatingView = findViewById<View>(R.id.ad_stars)
        }
        adView?.apply {
            storeView = findViewById<View>(R.id.ad_store)
        }
        adView?.apply {
            advertiserView = findViewById<View>(R.id.ad_advertiser)
        }
    }
}
