/*
 * Binds the backup detail screen's layout, which has nothing to bind from data: the class only
 * finds the views and passes them to ActivityBackupDetailBinding. Construction maps the tagged
 * root and the nine id'd views into a ten-slot array. It then clears the root's layout tag,
 * records the binding on the root and marks it dirty. A later executeBindings just clears the
 * dirty flag.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class ActivityBackupDetailBindingImpl extends ActivityBackupDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers are indexes into the array that mapBindings returns. For example, R.id.rv
    // lands in bindings[8] and becomes the RecyclerView argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.anchor_dropdown, 3);
    sViewsWithIds.put(R.id.progress_container, 4);
    sViewsWithIds.put(R.id.progress_blur, 5);
    sViewsWithIds.put(R.id.progressbar, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.rv, 8);
    sViewsWithIds.put(R.id.anim_top_btn, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBackupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is the root at slot 0 plus the nine slots in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityBackupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (com.app.appmanager.utility.anim.neonprogressbar.MaterialNeonProgressBar) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.app.appmanager.utility.anim.SearchAnimationToolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag held the layout tag that the mapper checked. It is cleared once mapping
    // is done, and setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single dirty bit and requesting a rebind makes hasPendingBindings true until
        // executeBindings resets the flag to 0.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
