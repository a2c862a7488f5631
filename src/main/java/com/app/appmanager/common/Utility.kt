/*
 * Static helpers for reading package state and for filling a native ad view from a loaded ad.
 */
package com.app.appmanager.common

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class Utility {
    companion object {

        /**
         * True when the FLAG_SYSTEM bit is set in flags; the other flag bits do not matter.
         */
        fun isSystemPackage(appInfo: ApplicationInfo): Boolean {
            return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        }

        /**
         * False for a null name or manager, and for a package the manager doesn't know.
         */
        fun isPackageInstalled(packageName: String?, packageManager: PackageManager?): Boolean {
            return try {
                // With a null manager the call is skipped and the null result compares false. A
                // package the manager doesn't know throws NameNotFoundException, which is caught
                // below.
                packageManager?.getPackageInfo(packageName ?: return false, 0) != null
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Fills the asset views that the holder registered on adView, then hands the ad to it.
         */
        fun populateBasicNativeAdView(nativeAd: NativeAd?, adView: NativeAdView?) {
            // Nothing is filled unless both the ad and the view are present. An asset is written
            // only if its registered view exists and has the expected type, and a missing star
            // rating shows 0 stars.
            nativeAd ?: return
            adView ?: return
            (adView.headlineView as? TextView)?.text = nativeAd.headline
            (adView.bodyView as? TextView)?.text = nativeAd.body
            (adView.callToActionView as? Button)?.text = nativeAd.callToAction
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            (adView.priceView as? TextView)?.text = nativeAd.price
            (adView.storeView as? TextView)?.text = nativeAd.store
            (adView.starRatingView as? RatingBar)?.rating = nativeAd.starRating?.toFloat() ?: 0f
            (adView.advertiserView as? TextView)?.text = nativeAd.advertiser
            adView.setNativeAd(nativeAd)
        }
    }
}
