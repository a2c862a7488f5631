/*
 * Gives typed access to the views of the empty_page layout: an icon, a title, a subtitle, a
 * MaterialButton and a LinearLayout container. The inflate overloads inflate empty_page and return
 * the concrete binding, and bind wraps a root that was inflated earlier. EmptyPageBindingImpl
 * supplies the views through the constructor, which fixes each final field for the binding's life.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;
import com.google.android.material.button.MaterialButton;

public abstract class EmptyPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnEmpty;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptySubTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Parameters follow field declaration order, with btnEmpty first; EmptyPageBindingImpl relies on
   * this order when it picks array indexes.
   */
  protected EmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnEmpty, LinearLayout container, ImageView ivEmptyIcon,
      TextView tvEmptySubTitle, TextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmpty = btnEmpty;
    this.container = container;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptySubTitle = tvEmptySubTitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether root
    // receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyPageBinding>inflateInternal(inflater, R.layout.empty_page, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree with no parent layout params.
    return ViewDataBinding.<EmptyPageBinding>inflateInternal(inflater, R.layout.empty_page, null, false, component);
  }

  public static EmptyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated empty_page tree; the result is cast to
    // this type.
    return (EmptyPageBinding)bind(component, view, R.layout.empty_page);
  }
}
