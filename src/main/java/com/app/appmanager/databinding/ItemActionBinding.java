/*
 * Binds the item_action layout, exposing a MaterialCardView container and a TextView tvValue.
 * Static factories inflate R.layout.item_action or attach to a view already inflated from it. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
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
import com.google.android.material.card.MaterialCardView;

public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView tvValue;

  /**
   * A concrete subclass supplies both views; _localFieldCount sizes ViewDataBinding's table of
   * observed fields.
   */
  protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView container, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view but
    // does not receive it.
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, null, false, component);
  }

  public static ItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for R.layout.item_action.
    return (ItemActionBinding)bind(component, view, R.layout.item_action);
  }
}
