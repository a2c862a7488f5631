package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class ItemAppBindingImpl extends ItemAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 is the root, 1 is includeAd and 2 to 8 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The root hosts the include tagged "ad_unified", whose binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"ad_unified"},
        new int[] {1},
        new int[] {R.layout.ad_unified});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mcv2, 2);
    sViewsWithIds.put(R.id.icon_iv, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.tv_app_size, 5);
    sViewsWithIds.put(R.id.iv_favorite_btn, 6);
    sViewsWithIds.put(R.id.btn_start_app, 7);
    sViewsWithIds.put(R.id.btn_delete, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[8]
      , (com.google.android.material.button.MaterialButton) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (com.app.appmanager.databinding.AdUnifiedBinding) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    setContainedBinding(this.includeAd);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includeAd.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeAd.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeAd.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeAd((com.app.appmanager.databinding.AdUnifiedBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeAd(com.app.appmanager.databinding.AdUnifiedBinding IncludeAd, int fieldId) {
    // field id 0 means "all fields changed"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeAd);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeAd
      flag 1 (0x2L): null
    flag mapping end*/
}
