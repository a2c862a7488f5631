/*
 * Gives typed access to the two TextViews of the empty_item layout, tvAppName and tvAppSize. An
 * instance comes either from inflating that layout or from bind wrapping a root that already holds
 * it. Both fields are final and set once in the constructor.
 */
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

public abstract class EmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  /**
   * tvAppName must come before tvAppSize, matching the field order; both parameters are TextViews,
   * so a swap would not fail any cast.
   */
  protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppName, TextView tvAppSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether root
    // receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree.
    return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.empty_item, null, false, component);
  }

  public static EmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated empty_item tree.
    return (EmptyItemBinding)bind(component, view, R.layout.empty_item);
  }
}
