/*
 * Binds the fragment_backup layout by holding final references to a Button, the EmptyPageBinding
 * of an included layout, the LinearLayout that wraps that include, and a RecyclerView. Static
 * factories either inflate the layout or attach to a view already inflated from it. Each short
 * overload passes DataBindingUtil.getDefaultComponent() to its deprecated overload, which hands
 * R.layout.fragment_backup to ViewDataBinding.inflateInternal or bind. FragmentBackupBindingImpl
 * fills the fields through the protected constructor.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.appmanager.R;

public abstract class FragmentBackupBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final EmptyPageBinding emptyInclude;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track;
   * FragmentBackupBindingImpl passes 1, for emptyInclude.
   */
  protected FragmentBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, EmptyPageBinding emptyInclude, LinearLayout llEmptyPage, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.emptyInclude = emptyInclude;
    this.llEmptyPage = llEmptyPage;
    this.rv = rv;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, R.layout.fragment_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, R.layout.fragment_backup, null, false, component);
  }

  public static FragmentBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBackupBinding)bind(component, view, R.layout.fragment_backup);
  }
}
