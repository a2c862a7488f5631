/*
 * Declares the data binding type for the select-with-text item layout, with a title, a select
 * container, a cursor image, two value texts, a note field and the llRoot container. Every inflate
 * and bind overload passes the select_with_text_item layout ID to a ViewDataBinding helper. Those
 * without a component argument use DataBindingUtil's default one. Instances come from a subclass
 * such as SelectWithTextItemBindingImpl through the protected constructor.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.extension.R;

public abstract class SelectWithTextItemBinding extends ViewDataBinding {
  public final EditText etNote;

  public final ImageView ivSelectCursor;

  /**
   * llRoot is also the layout's root view, filled from slot 0 by SelectWithTextItemBindingImpl.
   */
  public final LinearLayout llRoot;

  public final LinearLayout llSelectContainer;

  public final TextView tvTitle;

  public final TextView tvValue;

  public final TextView tvValue2;

  protected SelectWithTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNote, ImageView ivSelectCursor, LinearLayout llRoot, LinearLayout llSelectContainer,
      TextView tvTitle, TextView tvValue, TextView tvValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.ivSelectCursor = ivSelectCursor;
    this.llRoot = llRoot;
    this.llSelectContainer = llSelectContainer;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @NonNull
  public static SelectWithTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectWithTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<SelectWithTextItemBinding>inflateInternal(inflater, R.layout.select_with_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectWithTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectWithTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<SelectWithTextItemBinding>inflateInternal(inflater, R.layout.select_with_text_item, null, false, component);
  }

  @NonNull
  public static SelectWithTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectWithTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of a select_with_text_item layout.
    return (SelectWithTextItemBinding)bind(component, view, R.layout.select_with_text_item);
  }
}
