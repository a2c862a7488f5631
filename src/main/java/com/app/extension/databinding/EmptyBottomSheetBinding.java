/*
 * Wraps the inflated empty bottom sheet layout, whose root is a ConstraintLayout and which holds
 * no other views. Both inflate methods end in bind, which checks the root for null and casts it,
 * so a root of another type fails with ClassCastException.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.extension.R;

/**
 * A view binding class for the view "empty_bottom_sheet.xml".
 */
public final class EmptyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyBottomSheetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params; attaching
    // is done separately, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.empty_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBottomSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyBottomSheetBinding((ConstraintLayout) rootView);
  }
}
