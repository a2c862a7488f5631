/*
 * Binds the fragment_settings layout by holding final references to its 38 views with ids. These
 * are three ConstraintLayout and four LinearLayout rows, 15 ImageView icons, and 16 TextView
 * titles and subtitles. Static factories either inflate R.layout.fragment_settings or attach to a
 * view already inflated from it. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind. FragmentSettingsBindingImpl finds every view by id and
 * casts it into the protected constructor, so each field type here must match the view's class in
 * the layout.
 */
package com.app.appmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.appmanager.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Comes from slot 22 (feedback_btn) as a ConstraintLayout, like languageBtn and widgetBtn, while
   * the other four rows are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout feedbackBtn;

  /**
   * Slot 3 (iv_app_info_tips). Of the 15 ImageView fields, nine are named *Tips and six *Btn, and
   * each has its own view id.
   */
  @NonNull
  public final ImageView ivAppInfoTips;

  /**
   * Slot 26 (iv_feedback_send_mail_btn), a view separate from feedbackBtn at slot 22.
   */
  @NonNull
  public final ImageView ivFeedbackSendMailBtn;

  @NonNull
  public final ImageView ivFeedbackTips;

  @NonNull
  public final ImageView ivLanguageBtn;

  @NonNull
  public final ImageView ivLanguageTips;

  @NonNull
  public final ImageView ivNotificationSaverBtn;

  @NonNull
  public final ImageView ivNotificationSaverTips;

  @NonNull
  public final ImageView ivPrivacyBtn;

  @NonNull
  public final ImageView ivPrivacyPolicyTips;

  @NonNull
  public final ImageView ivQuestionmarkBtn;

  @NonNull
  public final ImageView ivQuestionmarkTips;

  @NonNull
  public final ImageView ivRulesBtn;

  @NonNull
  public final ImageView ivRulesTips;

  @NonNull
  public final ImageView ivVersionTips;

  @NonNull
  public final ImageView ivWidgetTips;

  /**
   * Slot 4 (language_btn); ivLanguageBtn at slot 8 and ivLanguageTips at slot 7 are separate
   * ImageViews.
   */
  @NonNull
  public final ConstraintLayout languageBtn;

  /**
   * Slot 31; notificationSaverBtn, privacyPolicyBtn (slot 14), questionmarkBtn (slot 35) and
   * rulesBtn (slot 18) are the LinearLayout rows.
   */
  @NonNull
  public final LinearLayout notificationSaverBtn;

  @NonNull
  public final LinearLayout privacyPolicyBtn;

  @NonNull
  public final LinearLayout questionmarkBtn;

  @NonNull
  public final LinearLayout rulesBtn;

  @NonNull
  public final TextView tvAppInfoSubTitle;

  @NonNull
  public final TextView tvAppInfoTitle;

  /**
   * Slot 30 (tv_app_title); it has no subtitle field, unlike tvAppInfoTitle and tvAppInfoSubTitle
   * at slots 1 and 2.
   */
  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvFeedbackSubTitle;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvLanguageSubTitle;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvNotificationSaverTitle;

  /**
   * tvPrivacyPolicyTitle (slot 15) and tvPrivacyTitle (slot 13) are different views, as are
   * ivPrivacyPolicyTips (slot 16) and ivPrivacyBtn (slot 17).
   */
  @NonNull
  public final TextView tvPrivacyPolicyTitle;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvQuestionmarkTitle;

  @NonNull
  public final TextView tvRulesTitle;

  @NonNull
  public final TextView tvVersionSubTitle;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView tvWidgetSubTitle;

  @NonNull
  public final TextView tvWidgetTitle;

  /**
   * Slot 9 (widget_btn), a ConstraintLayout holding the widget title and subtitle slots 10 and 11
   * nearby in the table.
   */
  @NonNull
  public final ConstraintLayout widgetBtn;

  /**
   * Parameters follow field-name order, not slot order, so the subclass's first argument is slot
   * 22. Many parameters share a type, so a swapped pair still compiles but puts the wrong view in
   * a field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout feedbackBtn, ImageView ivAppInfoTips, ImageView ivFeedbackSendMailBtn,
      ImageView ivFeedbackTips, ImageView ivLanguageBtn, ImageView ivLanguageTips,
      ImageView ivNotificationSaverBtn, ImageView ivNotificationSaverTips, ImageView ivPrivacyBtn,
      ImageView ivPrivacyPolicyTips, ImageView ivQuestionmarkBtn, ImageView ivQuestionmarkTips,
      ImageView ivRulesBtn, ImageView ivRulesTips, ImageView ivVersionTips, ImageView ivWidgetTips,
      ConstraintLayout languageBtn, LinearLayout notificationSaverBtn,
      LinearLayout privacyPolicyBtn, LinearLayout questionmarkBtn, LinearLayout rulesBtn,
      TextView tvAppInfoSubTitle, TextView tvAppInfoTitle, TextView tvAppTitle,
      TextView tvFeedbackSubTitle, TextView tvFeedbackTitle, TextView tvLanguageSubTitle,
      TextView tvLanguageTitle, TextView tvNotificationSaverTitle, TextView tvPrivacyPolicyTitle,
      TextView tvPrivacyTitle, TextView tvQuestionmarkTitle, TextView tvRulesTitle,
      TextView tvVersionSubTitle, TextView tvVersionTitle, TextView tvWidgetSubTitle,
      TextView tvWidgetTitle, ConstraintLayout widgetBtn) {
    // FragmentSettingsBindingImpl passes 0 here, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.ivAppInfoTips = ivAppInfoTips;
    this.ivFeedbackSendMailBtn = ivFeedbackSendMailBtn;
    this.ivFeedbackTips = ivFeedbackTips;
    this.ivLanguageBtn = ivLanguageBtn;
    this.ivLanguageTips = ivLanguageTips;
    this.ivNotificationSaverBtn = ivNotificationSaverBtn;
    this.ivNotificationSaverTips = ivNotificationSaverTips;
    this.ivPrivacyBtn = ivPrivacyBtn;
    this.ivPrivacyPolicyTips = ivPrivacyPolicyTips;
    this.ivQuestionmarkBtn = ivQuestionmarkBtn;
    this.ivQuestionmarkTips = ivQuestionmarkTips;
    this.ivRulesBtn = ivRulesBtn;
    this.ivRulesTips = ivRulesTips;
    this.ivVersionTips = ivVersionTips;
    this.ivWidgetTips = ivWidgetTips;
    this.languageBtn = languageBtn;
    this.notificationSaverBtn = notificationSaverBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.questionmarkBtn = questionmarkBtn;
    this.rulesBtn = rulesBtn;
    this.tvAppInfoSubTitle = tvAppInfoSubTitle;
    this.tvAppInfoTitle = tvAppInfoTitle;
    this.tvAppTitle = tvAppTitle;
    this.tvFeedbackSubTitle = tvFeedbackSubTitle;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLanguageSubTitle = tvLanguageSubTitle;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvNotificationSaverTitle = tvNotificationSaverTitle;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvQuestionmarkTitle = tvQuestionmarkTitle;
    this.tvRulesTitle = tvRulesTitle;
    this.tvVersionSubTitle = tvVersionSubTitle;
    this.tvVersionTitle = tvVersionTitle;
    this.tvWidgetSubTitle = tvWidgetSubTitle;
    this.tvWidgetTitle = tvWidgetTitle;
    this.widgetBtn = widgetBtn;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for R.layout.fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
