/*
 * Binds a merge layout's three children, a title, a content text and an image, found under a
 * parent view that the caller supplies. There is no inflate method here: the caller inflates the
 * merge layout into a parent and passes that parent to bind, and the parent becomes the root. bind
 * throws NullPointerException naming the first child it can't find; otherwise it returns a binding
 * with all three fields set.
 */
package com.app.extension.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.extension.R;

/**
 * A view binding class for the view "customizable_card_view.xml". The layout is a merge, so the
 * root is the view it was inflated into.
 */
public final class CustomizableCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private CustomizableCardViewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizableCardViewBinding bind(@NonNull View rootView) {
    // The first child not found is reported by its resource name.
    int id;
    // Lookups run in the order content, image, title. If both image and title are missing, image
    // is the one reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was given, with no cast, because a merge layout has
      // no root of its own.
      return new CustomizableCardViewBinding(rootView, content, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
