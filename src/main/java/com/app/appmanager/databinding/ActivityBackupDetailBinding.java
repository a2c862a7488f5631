/*
 * Gives typed access to the views of the activity_backup_detail layout: a toolbar with a dropdown
 * anchor, an app bar, a Lottie animation, a progress overlay and a RecyclerView. Callers get an
 * instance in one of two ways: an inflate overload inflates the layout, or bind wraps a root view
 * that was inflated earlier. Both paths end in ViewDataBinding helpers that build the concrete
 * subclass for this layout. Each public field is final and set once in the constructor, so the
 * binding keeps pointing at the view tree it was built from.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.appmanager.R;
import com.app.appmanager.utility.anim.SearchAnimationToolbar;
import com.app.appmanager.utility.anim.neonprogressbar.MaterialNeonProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityBackupDetailBinding extends ViewDataBinding {
  @NonNull
  public final View anchorDropdown;

  @NonNull
  public final LottieAnimationView animTopBtn;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout progressBlur;

  @NonNull
  public final MaterialCardView progressContainer;

  @NonNull
  public final MaterialNeonProgressBar progressbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchAnimationToolbar toolbar;

  /**
   * Receives views that were already found in the tree, in the same order as the fields are
   * declared; a subclass must pass them in exactly that order. The binding component, the root and
   * the count of observed local fields go to ViewDataBinding before any field is stored.
   */
  protected ActivityBackupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorDropdown, LottieAnimationView animTopBtn, AppBarLayout appBar,
      ConstraintLayout container, LinearLayout progressBlur, MaterialCardView progressContainer,
      MaterialNeonProgressBar progressbar, RecyclerView rv, SearchAnimationToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorDropdown = anchorDropdown;
    this.animTopBtn = animTopBtn;
    this.appBar = appBar;
    this.container = container;
    this.progressBlur = progressBlur;
    this.progressContainer = progressContainer;
    this.progressbar = progressbar;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; when
    // attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupDetailBinding>inflateInternal(inflater, R.layout.activity_backup_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached and no parent layout params are
    // applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupDetailBinding>inflateInternal(inflater, R.layout.activity_backup_detail, null, false, component);
  }

  public static ActivityBackupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind builds for this layout id; the view is expected to be
    // the root of an inflated activity_backup_detail tree.
    return (ActivityBackupDetailBinding)bind(component, view, R.layout.activity_backup_detail);
  }
}
