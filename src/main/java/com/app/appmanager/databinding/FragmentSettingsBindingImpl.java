/*
 * Fills FragmentSettingsBinding for the fragment_settings layout. The static sViewsWithIds table
 * gives each of 38 view ids its own slot from 1 to 38. mapBindings gathers the views into a
 * 39-slot array whose slot 0 is the root ScrollView, and the private constructor casts every slot
 * into the matching base field. The layout has no variables, includes or observed fields, so
 * mDirtyFlags carries one bit. invalidateAll sets that bit, and executeBindings clears it without
 * touching any view.
 */
package com.app.appmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are indices into the bindings array, so each must be unique and below the 39
    // passed to mapBindings. Slot 0 is left for the root, which gets no entry here.
    sViewsWithIds.put(R.id.tv_app_info_title, 1);
    sViewsWithIds.put(R.id.tv_app_info_sub_title, 2);
    sViewsWithIds.put(R.id.iv_app_info_tips, 3);
    sViewsWithIds.put(R.id.language_btn, 4);
    sViewsWithIds.put(R.id.tv_language_title, 5);
    sViewsWithIds.put(R.id.tv_language_sub_title, 6);
    sViewsWithIds.put(R.id.iv_language_tips, 7);
    sViewsWithIds.put(R.id.iv_language_btn, 8);
    sViewsWithIds.put(R.id.widget_btn, 9);
    sViewsWithIds.put(R.id.tv_widget_title, 10);
    sViewsWithIds.put(R.id.tv_widget_sub_title, 11);
    sViewsWithIds.put(R.id.iv_widget_tips, 12);
    sViewsWithIds.put(R.id.tv_privacy_title, 13);
    sViewsWithIds.put(R.id.privacy_policy_btn, 14);
    sViewsWithIds.put(R.id.tv_privacy_policy_title, 15);
    sViewsWithIds.put(R.id.iv_privacy_policy_tips, 16);
    sViewsWithIds.put(R.id.iv_privacy_btn, 17);
    sViewsWithIds.put(R.id.rules_btn, 18);
    sViewsWithIds.put(R.id.tv_rules_title, 19);
    sViewsWithIds.put(R.id.iv_rules_tips, 20);
    sViewsWithIds.put(R.id.iv_rules_btn, 21);
    sViewsWithIds.put(R.id.feedback_btn, 22);
    sViewsWithIds.put(R.id.tv_feedback_title, 23);
    sViewsWithIds.put(R.id.tv_feedback_sub_title, 24);
    sViewsWithIds.put(R.id.iv_feedback_tips, 25);
    sViewsWithIds.put(R.id.iv_feedback_send_mail_btn, 26);
    sViewsWithIds.put(R.id.tv_version_title, 27);
    sViewsWithIds.put(R.id.tv_version_sub_title, 28);
    sViewsWithIds.put(R.id.iv_version_tips, 29);
    sViewsWithIds.put(R.id.tv_app_title, 30);
    sViewsWithIds.put(R.id.notification_saver_btn, 31);
    sViewsWithIds.put(R.id.tv_notification_saver_title, 32);
    sViewsWithIds.put(R.id.iv_notification_saver_tips, 33);
    sViewsWithIds.put(R.id.iv_notification_saver_btn, 34);
    sViewsWithIds.put(R.id.questionmark_btn, 35);
    sViewsWithIds.put(R.id.tv_questionmark_title, 36);
    sViewsWithIds.put(R.id.iv_questionmark_tips, 37);
    sViewsWithIds.put(R.id.iv_questionmark_btn, 38);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 39 is the 38 id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, since no observable is watched. Arguments follow the base constructor's
    // parameter order, not slot order: feedbackBtn comes first from slot 22, then ivAppInfoTips
    // from slot 3. A cast that does not match the view's class in the layout throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[38]
      , (android.widget.ImageView) bindings[37]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[35]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      );
    // The root has no entry in sViewsWithIds, so it is read from slot 0, and its tag is cleared.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists; setting it keeps hasPendingBindings true until executeBindings
        // runs.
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
    // With no variables, every id is reported as set and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is bound; executing only clears the pending bit.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
