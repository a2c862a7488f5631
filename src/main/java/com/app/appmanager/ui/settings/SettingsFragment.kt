/*
 * Builds the settings screen. init sets up the shared toolbar and attaches click listeners, and
 * populateView fills the version labels and hides progress. Buttons open policy and terms dialogs,
 * a language dialog that restarts the activity, a feedback mail composer, and store links through
 * AppManager. Help icons show tooltips or toasts, and every view access goes through the nullable
 * binding, so a missing binding skips that step.
 */
package com.app.appmanager.ui.settings

import android.content.Intent
import android.net.Uri
import com.app.appmanager.R
import com.app.appmanager.databinding.FragmentSettingsBinding
import com.app.appmanager.enums.LanguageCodes
import com.app.appmanager.generic.BaseFragment
import com.app.appmanager.generic.GenericAlertDialog
import com.app.appmanager.generic.viewBinding
import com.app.appmanager.language.LanguageUtility
import com.app.appmanager.language.MyContextWrapper
import com.app.appmanager.manager.AppManager
import com.app.appmanager.utility.extensions.tooltip
import com.app.appmanager.utility.extensions.toast

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * The viewBinding delegate creates the binding from the fragment's root view. Its type is
     * nullable, hence the ?. calls below.
     */
    private val binding by viewBinding { FragmentSettingsBinding.bind(it) }

    /**
     * Toolbar state is shared, so each field is set explicitly: the settings title, with back,
     * sort and search turned off.
     */
    override fun init() {
        ToolbarManager.setTitle(resources.getString(R.string.settings))
        ToolbarManager.setBackToolbar(false)
        ToolbarManager.setSortAction(false)
        ToolbarManager.setSearchAction(false)

        binding?.privacyPolicyBtn?.setOnClickListener { showPrivacyPolicy() }
        binding?.rulesBtn?.setOnClickListener { showTerms() }

        binding?.languageBtn?.setOnClickListener {
            context?.let {
                // The stored preferred language is read first so that GetCodeIndex can preselect
                // it in the dialog. If the context is gone, the let block returns without showing
                // anything.
                val selection = LanguageUtility.getInstance(context ?: return@let)
                    ?.getPrefLanguage()
                GenericAlertDialog.showSingleChoiceListAlert(
                    it,
                    getString(R.string.language),
                    {
                        // Apply the chosen language and restart the activity
                        MyContextWrapper.wrap(activity, context?.let { ctx -> LanguageUtility.getInstance(ctx)?.getLanguage(it) })
                        // Finishing the activity and then starting its own intent recreates it, so
                        // the wrapped language takes effect. overridePendingTransition(0, 0)
                        // removes the switch animation.
                        activity?.finish()
                        activity?.intent?.let { intent -> startActivity(intent) }
                        activity?.overridePendingTransition(0, 0)
                    },
                    LanguageCodes.GetCodeIndex(selection),
                    *LanguageCodes.TitlesArray(context)
                )

            }
        }

        binding?.ivLanguageTips?.setOnClickListener {
            activity?.let {
                it.toast(
                    getString(R.string.language_tips)
                )
            }
        }

        // The language icon opens the same dialog as languageBtn, so any edit to one handler must
        // be repeated in the other.
        binding?.ivLanguageBtn?.setOnClickListener {
            context?.let {
                val selection = LanguageUtility.getInstance(context ?: return@let)
                    ?.getPrefLanguage()
                GenericAlertDialog.showSingleChoiceListAlert(
                    it,
                    getString(R.string.language),
                    {
                        // Apply the chosen language and restart the activity
                        MyContextWrapper.wrap(activity, context?.let { ctx -> LanguageUtility.getInstance(ctx)?.getLanguage(it) })
                        activity?.finish()
                        activity?.intent?.let { intent -> startActivity(intent) }
                        activity?.overridePendingTransition(0, 0)
                    },
                    LanguageCodes.GetCodeIndex(selection),
                    *LanguageCodes.TitlesArray(context)
                )

            }
        }

        binding?.widgetBtn?.setOnClickListener {
            context?.let { AppManager.getInstance(it)?.checkAndShowWidget(activity) }
        }

        binding?.feedbackBtn?.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail,
            // addressed to the R.string.email value.
            val mail = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context?.resources?.getString(R.string.email), null)
            )
            mail.putExtra(Intent.EXTRA_SUBJECT, context?.resources?.getString(R.string.subject))
            mail.putExtra(Intent.EXTRA_TEXT, context?.resources?.getString(R.string.body_content))
            // The chooser title falls back to an empty string when the fragment has no context.
            startActivity(
                Intent.createChooser(
                    mail,
                    (context?.resources?.getString(R.string.error_desc) ?: "")
                )
            )
        }

        binding?.notificationSaverBtn?.setOnClickListener {
            // Passes a fixed package id to AppManager; nothing happens if the context or the
            // manager instance is null.
            context?.let { AppManager.getInstance(it)?.sharePlayStoreLink("com.notification.saver") }
        }

        binding?.ivNotificationSaverTips?.setOnClickListener {
            // The icon is read again from the binding and used as the tooltip's anchor view.
            binding?.ivNotificationSaverTips?.let {
                activity?.tooltip(
                    it,
                    getString(R.string.notification_saver_description)
                )
            }
        }

        binding?.questionmarkBtn?.setOnClickListener {
            context?.let { AppManager.getInstance(it)?.sharePlayStoreLink("com.doyouknow.app") }
        }

        binding?.ivQuestionmarkTips?.setOnClickListener {
            binding?.ivQuestionmarkTips?.let {
                activity?.tooltip(
                    it,
                    getString(R.string.question_mark_description)
                )
            }
        }
    }

    private fun showPrivacyPolicy() {
        GenericAlertDialog.showAlert(
            context,
            getString(R.string.privacy_policy_title),
            getString(R.string.privacy_policy)
        )
    }

    private fun showTerms() {
        GenericAlertDialog.showAlert(
            context,
            getString(R.string.termsandcondition_title),
            getString(R.string.termsandcondition)
        )
    }

    override fun populateView() {
        // The version label is a literal, so it changes only when this line is edited.
        binding?.tvVersionSubTitle?.text = "1.0.7 (1044)"
        binding?.tvAppInfoTitle?.setText(R.string.app_info_title)
        (showProgress(false))
    }

    /**
     * These hooks need no work on this screen and are left empty.
     */
    override fun observers() {
    }

    override fun changePage(position: Int) {
    }

    override fun clearUi() {
    }

}
