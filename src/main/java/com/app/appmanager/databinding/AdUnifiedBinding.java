/*
 * Gives typed access to the views of the ad_unified layout. It holds a NativeAdView plus views for
 * the headline, body, advertiser, attribution, price, store, star rating, icon, media and a
 * call-to-action button. An inflate overload inflates the layout, or bind wraps an existing root,
 * and both return the binding for this layout. Every field is final and set once by the
 * constructor.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdUnifiedBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * MediaView is the Google Mobile Ads SDK view for a native ad's main media content.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * Typed as the Google Mobile Ads SDK's NativeAdView, the container class for native ad assets.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * Views arrive in field declaration order, and a subclass must pass them in that order; the
   * binding component, root and observed field count go to ViewDataBinding first.
   */
  protected AdUnifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, TextView adAttribution, TextView adBody, Button adCallToAction,
      TextView adHeadline, ImageView adIcon, MediaView adMedia, TextView adPrice, RatingBar adStars,
      TextView adStore, NativeAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether root
    // receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdUnifiedBinding>inflateInternal(inflater, R.layout.ad_unified, root, attachToRoot, component);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree with no parent layout params.
    return ViewDataBinding.<AdUnifiedBinding>inflateInternal(inflater, R.layout.ad_unified, null, false, component);
  }

  public static AdUnifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdUnifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated ad_unified tree; the result of
    // ViewDataBinding.bind is cast to this type.
    return (AdUnifiedBinding)bind(component, view, R.layout.ad_unified);
  }
}
