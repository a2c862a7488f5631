/*
 * Drives the settings screen of HomeActivity under Robolectric. Each test opens the dashboard,
 * switches the bottom navigation to the settings item and waits until SettingsFragment is shown,
 * then taps buttons by id. The checks read the latest AlertDialog, the activity's next started
 * intent, the latest toast and the application's latest popup window, so each tap is followed at
 * once by the assertion about its own effect. The language test also rebuilds HomeActivity from
 * the restart intent and compares its titles with strings taken from a Turkish configuration
 * context.
 */
package com.app.appmanager.ui.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.appmanager.AppStateRule
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.dashboard.DashboardFragment
import com.app.appmanager.widget.WidgetProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val state = AppStateRule()
    /**
     * Set by openSettings and replaced in the language test by the restarted activity, so tap,
     * dialog and string act on whichever activity it holds at the time.
     */
    private lateinit var home: HomeActivity

    private fun openSettings() {
        home = Screen.startHome<DashboardFragment>(state).first
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // The fragment switch is awaited before any button is looked up by id, so later taps find
        // the settings views.
        state.waitUntil { Screen.shown(home) is SettingsFragment }
    }

    private fun tap(id: Int) = home.findViewById<android.view.View>(id).performClick()

    /**
     * The cast fails the test if the latest dialog is not an AlertDialog, which ties these checks
     * to that dialog type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun string(id: Int) = home.getString(id)

    /**
     * Reads the intent wrapped in EXTRA_INTENT of the next started activity, as a chooser intent
     * carries it; the !! fails the test if none is wrapped, and each call consumes one started
     * activity.
     */
    private fun sharedIntent() = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun showsVersionAndThePrivacyAndTermsDialogs() {
        openSettings()
        assertTrue(Screen.texts(Screen.shown(home)!!.view).containsAll(listOf("1.0.7 (1044)", string(R.string.app_info_title))))
        tap(R.id.privacy_policy_btn)
        assertEquals(string(R.string.privacy_policy), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().dismiss()
        tap(R.id.rules_btn)
        assertEquals(string(R.string.termsandcondition), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun choosingTurkishStoresItAndRestartsInTurkish() {
        openSettings()
        tap(R.id.language_btn)
        // Clicks position 2 of the dialog's list, which the assertion below expects to store the
        // language code tr.
        dialog().listView.performItemClick(null, 2, 2)
        assertEquals("tr", SharedPreferencesManager(state.context).getLanguage("en"))
        // Choosing a language finishes this activity and starts another, whose intent is then read
        // as the restart.
        assertTrue(home.isFinishing)
        val restart = shadowOf(home).nextStartedActivity
        // A context with a Turkish locale supplies the expected translated strings, independent of
        // the default locale the tests run under.
        val turkish = state.context.createConfigurationContext(Configuration().apply { setLocale(Locale("tr")) })
        home = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        state.waitUntil { home.toolbar?.getToolbar()?.title == turkish.getString(R.string.applications) }
        assertEquals(turkish.getString(R.string.settings), home.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(R.id.navigation_settings).title)
    }

    @Test
    fun widgetFeedbackPromotionsAndTips() {
        openSettings()
        val widgets = AppWidgetManager.getInstance(home)
        // Pinning is reported as supported so that tapping the widget button can create a widget,
        // counted below as exactly one id for WidgetProvider.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        tap(R.id.widget_btn)
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(home, WidgetProvider::class.java)).size)

        tap(R.id.feedback_btn)
        val mail = sharedIntent()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        assertEquals(string(R.string.email), mail.data?.schemeSpecificPart)
        assertEquals(string(R.string.subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        tap(R.id.notification_saver_btn)
        assertTrue(sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.notification.saver"))
        tap(R.id.questionmark_btn)
        assertTrue(sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.doyouknow.app"))

        tap(R.id.iv_language_tips)
        assertEquals(string(R.string.language_tips), ShadowToast.getTextOfLatestToast())
        // The lambda reads the most recent popup window each time it is called, so it returns the
        // tooltip of whichever tip icon was tapped last.
        val tip = { shadowOf(home.application).latestPopupWindow.contentView.findViewById<TextView>(R.id.tooltip_tv).text.toString() }
        tap(R.id.iv_notification_saver_tips)
        assertEquals(string(R.string.notification_saver_description), tip())
        tap(R.id.iv_questionmark_tips)
        assertEquals(string(R.string.question_mark_description), tip())
    }
}
