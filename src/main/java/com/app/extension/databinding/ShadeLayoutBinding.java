/*
 * Wraps the shade layout, whose root is a single plain View. inflate creates it, and bind returns
 * a binding in which getRoot() and shade are the same object.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.extension.R;

/**
 * A view binding class for the view "shade_layout.xml".
 */
public final class ShadeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shade;

  private ShadeLayoutBinding(@NonNull View rootView, @NonNull View shade) {
    this.rootView = rootView;
    this.shade = shade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.shade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the shade view itself, so bind does no child lookup and accepts any non-null
    // View.
    return new ShadeLayoutBinding(rootView, rootView);
  }
}
