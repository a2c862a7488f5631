/*
 * Builds the concrete binding for empty_page. It collects six views from the inflated tree in one
 * pass, passes five of them to EmptyPageBinding, and keeps the RelativeLayout root itself. With no
 * variables or observed fields, its bind cycle only sets and clears a single dirty bit under the
 * instance lock.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class EmptyPageBindingImpl extends EmptyPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so the five ids take slots 1 to 5, which is why mapBindings is asked for
    // an array of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.iv_empty_icon, 2);
    sViewsWithIds.put(R.id.tv_empty_title, 3);
    sViewsWithIds.put(R.id.tv_empty_sub_title, 4);
    sViewsWithIds.put(R.id.btn_empty, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public EmptyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EmptyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow sViewsWithIds but are ordered by parameter. For example, btn_empty at slot 5
    // comes first as btnEmpty, and slot 4 (tv_empty_sub_title) precedes slot 3 (tv_empty_title).
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag on the root; setRootTag then records this binding on the root so bind
    // can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit in use, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind, so a pass only clears the flag and hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
