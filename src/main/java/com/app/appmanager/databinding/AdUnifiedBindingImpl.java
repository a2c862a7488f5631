/*
 * Binds the ad_unified layout by locating the native ad view and its asset views by id and passing
 * them to AdUnifiedBinding; there are no values to bind. The FrameLayout root takes slot 0 and the
 * eleven ids take slots 1 to 11. The constructor casts each slot to the view type its ad field
 * expects. After construction the binding is marked dirty, and executeBindings only clears the
 * flag.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

/**
 * The NativeAdView sits under a plain root, so an include's id replaces the root's id and leaves ad_view findable.
 */
public class AdUnifiedBindingImpl extends AdUnifiedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ad_view sits at slot 1 but is passed last to super, after the asset views, because the
    // argument order follows the superclass parameter list rather than these slot numbers.
    sViewsWithIds.put(R.id.ad_view, 1);
    sViewsWithIds.put(R.id.ad_icon, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_attribution, 4);
    sViewsWithIds.put(R.id.ad_advertiser, 5);
    sViewsWithIds.put(R.id.ad_stars, 6);
    sViewsWithIds.put(R.id.ad_body, 7);
    sViewsWithIds.put(R.id.ad_media, 8);
    sViewsWithIds.put(R.id.ad_price, 9);
    sViewsWithIds.put(R.id.ad_store, 10);
    sViewsWithIds.put(R.id.ad_call_to_action, 11);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public AdUnifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 12 is the root plus the eleven ids. For example, ad_stars at slot 6 arrives as
    // bindings[6] and is cast to RatingBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AdUnifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.gms.ads.nativead.MediaView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RatingBar) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag after mapping, and setRootTag then stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
