/*
 * Binds the tooltip content layout: a RelativeLayout root with one required TextView. inflate
 * builds the tree and hands the root to bind. bind finds the text view by ID below the root and
 * builds the binding. If the text view is absent, it throws NullPointerException naming
 * tooltip_tv.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.extension.R;

/**
 * A view binding class for the view "tooltip_content.xml".
 */
public final class TooltipContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tooltipTv;

  private TooltipContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tooltipTv) {
    this.rootView = rootView;
    this.tooltipTv = tooltipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params only; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tooltip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipContentBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tooltip_tv;
      TextView tooltipTv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException even after the text view was found.
      return new TooltipContentBinding((RelativeLayout) rootView, tooltipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
