/*
 * Base class that holds the views of the item_app layout and offers ways to get its binding. The
 * inflate overloads inflate R.layout.item_app through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. Both resolve the concrete class through the generated
 * mappers, which check the root's layout tag. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the item_app layout: one app row, with the included ad_unified for ad rows.
 */
public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialButton btnStartApp;

  @NonNull
  public final ImageView iconIv;

  /**
   * includeAd is itself a binding, the one built for the included ad_unified layout, so the ad's
   * views are reached through it rather than through fields here.
   */
  @NonNull
  public final AdUnifiedBinding includeAd;

  @NonNull
  public final ImageView ivFavoriteBtn;

  @NonNull
  public final MaterialCardView mcv2;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  /**
   * _localFieldCount is the number of watched children. The subclass passes 1, for includeAd.
   */
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, MaterialButton btnStartApp, ImageView iconIv,
      AdUnifiedBinding includeAd, ImageView ivFavoriteBtn, MaterialCardView mcv2,
      TextView tvAppName, TextView tvAppSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnStartApp = btnStartApp;
    this.iconIv = iconIv;
    this.includeAd = includeAd;
    this.ivFavoriteBtn = ivFavoriteBtn;
    this.mcv2 = mcv2;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
  }

  /**
   * view must be the root of an inflated item_app layout that still carries its
   * "layout/item_app_0" tag. Through the mapper's checks in getDataBinder, a root with no tag
   * throws RuntimeException and a wrong tag throws IllegalArgumentException.
   */
  public static ItemAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the app's mapper returns an ItemAppBindingImpl for item_app.
    return (ItemAppBinding)bind(component, view, R.layout.item_app);
  }
}
