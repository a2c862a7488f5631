/*
 * Binds the keyboard layout: a TableLayout root holding ten digit keys, a backspace key and a
 * clear key, each a TextView. inflate builds the view tree and passes its root to bind. bind looks
 * up every key by ID in a fixed order and builds the binding only after all of them are found.
 * Callers therefore get either a complete set of non-null key views or an exception. The root is
 * exposed twice, as getRoot() and as the keyboard field.
 */
package com.app.extension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.extension.R;

/**
 * A view binding class for the view "keyboard.xml".
 */
public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from a
   * child lookup.
   */
  @NonNull
  public final TableLayout keyboard;

  @NonNull
  public final TextView t9Key0;

  @NonNull
  public final TextView t9Key1;

  @NonNull
  public final TextView t9Key2;

  @NonNull
  public final TextView t9Key3;

  @NonNull
  public final TextView t9Key4;

  @NonNull
  public final TextView t9Key5;

  @NonNull
  public final TextView t9Key6;

  @NonNull
  public final TextView t9Key7;

  @NonNull
  public final TextView t9Key8;

  @NonNull
  public final TextView t9Key9;

  @NonNull
  public final TextView t9KeyBackspace;

  @NonNull
  public final TextView t9KeyClear;

  private KeyboardBinding(@NonNull TableLayout rootView, @NonNull TableLayout keyboard,
      @NonNull TextView t9Key0, @NonNull TextView t9Key1, @NonNull TextView t9Key2,
      @NonNull TextView t9Key3, @NonNull TextView t9Key4, @NonNull TextView t9Key5,
      @NonNull TextView t9Key6, @NonNull TextView t9Key7, @NonNull TextView t9Key8,
      @NonNull TextView t9Key9, @NonNull TextView t9KeyBackspace, @NonNull TextView t9KeyClear) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; with attachToParent
    // true the view is added here, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast is first and unchecked, so a root that is not a TableLayout throws
      // ClassCastException before any key lookup. findChildViewById searches only below the root,
      // so the root is taken directly instead of being found by ID.
      TableLayout keyboard = (TableLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that failed.
      // Example: keys 0 to 2 are found and t9_key_3 is absent, which leaves id = R.id.t9_key_3 for
      // the message. Later keys are never checked.
      id = R.id.t9_key_0;
      TextView t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      TextView t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      TextView t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      TextView t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      TextView t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      TextView t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      TextView t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      TextView t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      TextView t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      TextView t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9_key_backspace;
      TextView t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      TextView t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      // Reached only when all twelve key lookups succeeded; rootView is passed both as the root
      // and as keyboard.
      return new KeyboardBinding((TableLayout) rootView, keyboard, t9Key0, t9Key1, t9Key2, t9Key3,
          t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9, t9KeyBackspace, t9KeyClear);
    }
    // Reached only by a break; getResourceName turns the failing numeric ID back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
