package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card and the name of the item_sub_folder layout, one backed-up APK.
 */
public abstract class ItemSubFolderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView tvFolderName;

  protected ItemSubFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView container, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static ItemSubFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubFolderBinding>inflateInternal(inflater, R.layout.item_sub_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubFolderBinding>inflateInternal(inflater, R.layout.item_sub_folder, null, false, component);
  }

  public static ItemSubFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubFolderBinding)bind(component, view, R.layout.item_sub_folder);
  }
}
