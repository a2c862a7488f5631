/*
 * Gives typed access to the views of the activity_detail layout. These include a header card with
 * the app icon, name, delete, favorite, launch and settings controls, plus two RecyclerViews, a
 * TabLayout, a ViewPager2, and a progress overlay beside the toolbar and app bar. Instances come
 * from the inflate overloads, which inflate the layout and return the concrete binding, or from
 * bind, which wraps a root inflated earlier. The constructor copies each view reference into a
 * final field, so callers read views directly instead of searching the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.appmanager.R;
import com.app.appmanager.utility.anim.SearchAnimationToolbar;
import com.app.appmanager.utility.anim.neonprogressbar.MaterialNeonProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final View anchorDropdown;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialButton btnLaunch;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView headerContainer;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivFavoriteBtn;

  /**
   * Despite its name this field is typed as a MaterialCardView; the LinearLayout is the separate
   * field linearLayoutt.
   */
  @NonNull
  public final MaterialCardView linearLayout;

  @NonNull
  public final LinearLayout linearLayoutt;

  @NonNull
  public final LinearLayout progressBlur;

  @NonNull
  public final MaterialCardView progressContainer;

  @NonNull
  public final MaterialNeonProgressBar progressbar;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SearchAnimationToolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters run in field declaration order, not layout order. A subclass that passes two views
   * of the same type in swapped positions would compile and run with the wrong views in those
   * fields.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorDropdown, AppBarLayout appBar, ImageView btnDelete, MaterialButton btnLaunch,
      MaterialButton btnSettings, ConstraintLayout container, MaterialCardView headerContainer,
      ImageView ivAppIcon, ImageView ivFavoriteBtn, MaterialCardView linearLayout,
      LinearLayout linearLayoutt, LinearLayout progressBlur, MaterialCardView progressContainer,
      MaterialNeonProgressBar progressbar, RecyclerView rvActions, RecyclerView rvDetails,
      TabLayout tabLayout, SearchAnimationToolbar toolbar, TextView tvAppName,
      TextView tvPermissionTitle, ViewPager2 viewPager) {
    // The local field count sizes ViewDataBinding's table of observed fields;
    // ActivityDetailBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorDropdown = anchorDropdown;
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.btnLaunch = btnLaunch;
    this.btnSettings = btnSettings;
    this.container = container;
    this.headerContainer = headerContainer;
    this.ivAppIcon = ivAppIcon;
    this.ivFavoriteBtn = ivFavoriteBtn;
    this.linearLayout = linearLayout;
    this.linearLayoutt = linearLayoutt;
    this.progressBlur = progressBlur;
    this.progressContainer = progressContainer;
    this.progressbar = progressbar;
    this.rvActions = rvActions;
    this.rvDetails = rvDetails;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvPermissionTitle = tvPermissionTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the other overloads, using DataBindingUtil's default component; attachToRoot
    // decides whether root receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail and returns the binding built for it,
    // typed as ActivityDetailBinding.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that gets no parent layout
    // params.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an inflated activity_detail tree; the
    // result of ViewDataBinding.bind is cast to this type.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
