/*
 * Builds the concrete binding for activity_detail. It walks the inflated tree once, collects 22
 * views into an array indexed by the numbers in sViewsWithIds, and passes 21 of them to the parent
 * constructor while keeping the root ConstraintLayout itself. The layout declares no variables or
 * observed fields, so the rebind cycle only moves a dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings resets it to zero, and hasPendingBindings reports whether it
 * is still set. Every read and write of the flag happens under the instance lock.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
  /**
   * No included layouts, so mapBindings has no include table to consult.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
    // start at 1, and the highest slot, 21, fits the 22-element array requested below. For
    // example, R.id.rv_details maps to 21, so bindings[21] becomes rvDetails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.anchor_dropdown, 3);
    sViewsWithIds.put(R.id.progress_container, 4);
    sViewsWithIds.put(R.id.progress_blur, 5);
    sViewsWithIds.put(R.id.progressbar, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.header_container, 8);
    sViewsWithIds.put(R.id.btn_delete, 9);
    sViewsWithIds.put(R.id.iv_favorite_btn, 10);
    sViewsWithIds.put(R.id.iv_app_icon, 11);
    sViewsWithIds.put(R.id.tv_app_name, 12);
    sViewsWithIds.put(R.id.btn_launch, 13);
    sViewsWithIds.put(R.id.btn_settings, 14);
    sViewsWithIds.put(R.id.rv_actions, 15);
    sViewsWithIds.put(R.id.linearLayout, 16);
    sViewsWithIds.put(R.id.linearLayoutt, 17);
    sViewsWithIds.put(R.id.view_pager, 18);
    sViewsWithIds.put(R.id.tab_layout, 19);
    sViewsWithIds.put(R.id.tv_permission_title, 20);
    sViewsWithIds.put(R.id.rv_details, 21);
  }

  /**
   * The root view found at slot 0; it has no entry in sViewsWithIds.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array length: the root at index 0 plus the 21 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with sViewsWithIds, e.g. bindings[3] is anchor_dropdown and lands in
    // anchorDropdown; the leading 0 says no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (com.app.appmanager.utility.anim.neonprogressbar.MaterialNeonProgressBar) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.google.android.material.tabs.TabLayout) bindings[19]
        , (com.app.appmanager.utility.anim.SearchAnimationToolbar) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[20]
        , (androidx.viewpager2.widget.ViewPager2) bindings[18]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the layout placed on the root so it is not left behind; setRootTag
    // then stores this binding on the root view so a later bind call can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding stale and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit in use because there are no variables; setting it flags the whole
        // binding as needing a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still pending.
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
    // No field is observed, so a change notification never triggers a rebind.
    return false;
  }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a pass only clears the flags, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
