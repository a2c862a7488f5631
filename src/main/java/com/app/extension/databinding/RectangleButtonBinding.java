/*
 * Declares the data binding type for the rectangle button layout, holding its card, container, two
 * icons, progress bar and title views. Every inflate and bind overload ends in a ViewDataBinding
 * helper given the rectangle_button layout ID. The overloads without a component fill in
 * DataBindingUtil's default component. The constructor is protected, so instances come from a
 * subclass such as RectangleButtonBindingImpl, which maps the layout's views onto these fields.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.extension.R;

public abstract class RectangleButtonBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout clContainer;

  public final ImageView ivLeftIcon;

  public final ImageView ivRightIcon;

  public final ProgressBar progressbarAdd;

  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to the
   * base class.
   */
  protected RectangleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clContainer, ImageView ivLeftIcon, ImageView ivRightIcon,
      ProgressBar progressbarAdd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.progressbarAdd = progressbarAdd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RectangleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RectangleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so with attachToRoot true the inflated view
    // is added to root.
    return ViewDataBinding.<RectangleButtonBinding>inflateInternal(inflater, R.layout.rectangle_button, root, attachToRoot, component);
  }

  @NonNull
  public static RectangleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RectangleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the view is inflated with no parent, so the caller must add the returned
    // root to a hierarchy.
    return ViewDataBinding.<RectangleButtonBinding>inflateInternal(inflater, R.layout.rectangle_button, null, false, component);
  }

  @NonNull
  public static RectangleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RectangleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view must be the root of a rectangle_button
    // layout.
    return (RectangleButtonBinding)bind(component, view, R.layout.rectangle_button);
  }
}
