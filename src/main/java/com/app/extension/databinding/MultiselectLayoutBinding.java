/*
 * Binds the multiselect layout, a LinearLayout root holding a button, a search field, an image and
 * a RecyclerView. inflate creates the tree and hands it to bind. bind looks up the four children
 * by ID in order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing one.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.extension.R;

/**
 * A view binding class for the view "multiselect_layout.xml".
 */
public final class MultiselectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final RecyclerView rvTourists;

  private MultiselectLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull EditText etSearch, @NonNull ImageView imageView131,
      @NonNull RecyclerView rvTourists) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etSearch = etSearch;
    this.imageView131 = imageView131;
    this.rvTourists = rvTourists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiselectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; attachToParent true then
    // adds the view separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.multiselect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which missing view is reported. If btn_select is present and
      // et_search is absent, id ends as R.id.et_search, and imageView131 and rv_tourists are never
      // looked up.
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageView131;
      ImageView imageView131 = ViewBindings.findChildViewById(rootView, id);
      if (imageView131 == null) {
        break missingId;
      }

      id = R.id.rv_tourists;
      RecyclerView rvTourists = ViewBindings.findChildViewById(rootView, id);
      if (rvTourists == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout fails here with
      // ClassCastException even when every child was found.
      return new MultiselectLayoutBinding((LinearLayout) rootView, btnSelect, etSearch,
          imageView131, rvTourists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
