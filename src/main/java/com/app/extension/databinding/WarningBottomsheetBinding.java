/*
 * Declares the data binding type for the warning bottom sheet layout, with yes and no cards, their
 * text labels, an image and a message text. Each inflate and bind overload passes the
 * warning_bottomsheet layout ID to a ViewDataBinding helper. Those without a component argument
 * use DataBindingUtil's default component. The protected constructor lets a subclass set every
 * field once, and it passes _localFieldCount on to the base class.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.extension.R;

public abstract class WarningBottomsheetBinding extends ViewDataBinding {
  public final CardView btnNo;

  public final CardView btnYes;

  public final ImageView imageView139;

  public final TextView tvNo;

  public final TextView tvWarningMesssage;

  public final TextView tvYes;

  protected WarningBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnNo, CardView btnYes, ImageView imageView139, TextView tvNo,
      TextView tvWarningMesssage, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageView139 = imageView139;
    this.tvNo = tvNo;
    this.tvWarningMesssage = tvWarningMesssage;
    this.tvYes = tvYes;
  }

  @NonNull
  public static WarningBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot true the view is added to
    // root.
    return ViewDataBinding.<WarningBottomsheetBinding>inflateInternal(inflater, R.layout.warning_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static WarningBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<WarningBottomsheetBinding>inflateInternal(inflater, R.layout.warning_bottomsheet, null, false, component);
  }

  @NonNull
  public static WarningBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WarningBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means view must be the root of a warning_bottomsheet layout.
    return (WarningBottomsheetBinding)bind(component, view, R.layout.warning_bottomsheet);
  }
}
