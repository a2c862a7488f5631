/*
 * Fills FragmentBackupBinding for the fragment_backup layout and tracks when it needs rebinding.
 * The static tables record that the view in slot 1 holds an empty_page include, which is bound
 * into slot 2, and that rv and button2 occupy slots 3 and 4. mapBindings builds the five-slot
 * array, and the private constructor casts each slot into a base field, with slot 0 as the root
 * ConstraintLayout. Bits in mDirtyFlags mark pending work and are set by invalidateAll or by a
 * change in the included binding. executeBindings clears them before rebinding the include.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class FragmentBackupBindingImpl extends FragmentBackupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 5 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"empty_page"},
        new int[] {2},
        new int[] {R.layout.empty_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.button2, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBackupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array indexed 0 to 4; the private constructor reads every one of
    // those slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentBackupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field: the included binding, observed as local field id 0, which
    // onFieldChange routes to onChangeEmptyInclude.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[4]
      , (com.app.appmanager.databinding.EmptyPageBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    // Makes this binding the container of emptyInclude.
    setContainedBinding(this.emptyInclude);
    this.llEmptyPage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops bit 0x1; the child is invalidated directly below instead.
        mDirtyFlags = 0x2L;
    }
    emptyInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending rebind in the include also counts as pending here.
    if (emptyInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; every id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyInclude((com.app.appmanager.databinding.EmptyPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyInclude(com.app.appmanager.databinding.EmptyPageBinding EmptyInclude, int fieldId) {
    // field id 0 means "all fields changed"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id leaves the flags unchanged and requests no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the child's own pending bindings execute as part of
    // this pass.
    executeBindingsOn(emptyInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyInclude
      flag 1 (0x2L): null
    flag mapping end*/
}
