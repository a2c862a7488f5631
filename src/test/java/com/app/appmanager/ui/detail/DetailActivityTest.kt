/*
 * Opens DetailActivity for an installed package, whose database row is inserted first and passed
 * by its id, and checks what the screen shows and what each button and action starts. The open
 * helper waits until the name, the package and all six action labels are on screen, so later steps
 * work on a loaded page. Other tests call AppManager directly: sharing and backing up an APK,
 * handling an APK file that is missing, and reading usage access from its app op. Started
 * activities are read from Robolectric's shadow of the activity, and toasts from ShadowToast.
 */
package com.app.appmanager.ui.detail

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.R
import com.app.appmanager.manager.AppManager
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.Screen.expect
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @get:Rule
    val state = AppStateRule()

    /**
     * Labels of the action rows, in the order the test expects them; open waits for every one.
     */
    private val actions = listOf("Create shortcut", "Back up APK", "Share APK", "Share store link", "View on Google Play", "Search on the internet")

    /** Opens the details of Notes, an installed app with its row in the database. */
    private fun open(intent: Intent? = null): DetailActivity {
        // With no intent, installs Notes with a 2,048-byte apk and the camera permission, gives it
        // a red icon and inserts its row; a passed intent reopens the screen without installing
        // again.
        val opening = intent ?: run {
            DeviceApps.install("com.example.notes", "Notes", apkBytes = 2_048, permissions = arrayOf("android.permission.CAMERA"))
            shadowOf(state.context.packageManager).setApplicationIcon("com.example.notes", ColorDrawable(Color.RED))
            val id = runBlocking { state.db.insertApp("com.example.notes"); state.db.getApp("com.example.notes")!!.id }
            Intent(state.context, DetailActivity::class.java).putExtra("id", id)
        }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, opening).setup().get()
        // Expects the app name and package name on screen, then every action label.
        state.waitUntil { shown(detail).containsAll(listOf("Notes", "com.example.notes") + actions) }
        return detail
    }

    /**
     * Reads only the visible texts under the container.
     */
    private fun shown(detail: DetailActivity) = Screen.texts(detail.findViewById(R.id.container))

    private fun heart(detail: DetailActivity) = shadowOf(detail.findViewById<ImageView>(R.id.iv_favorite_btn).drawable).createdFromResId

    /**
     * Dates on the second tab are compared at day precision, formatted in English.
     */
    private fun day(millis: Long) = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(Date(millis))

    @Test
    fun showsIconNameHeartTwoTabsOfFactsPermissionsAndSixActions() {
        val detail = open()
        // The version and permission facts are on the first tab, each label a separate text from
        // its value.
        assertTrue("${shown(detail)}", shown(detail).containsAll(listOf("Version name: ", "2.1", "Version code: ", "21", "Package name: ", "android.permission.CAMERA")))
        assertEquals(R.drawable.ic_favorite, heart(detail))
        assertTrue(detail.findViewById<ImageView>(R.id.iv_app_icon).drawable is ColorDrawable)
        val apk = File(detail.packageManager.getApplicationInfo("com.example.notes", 0).sourceDir)
        // The second tab lists the SDK levels and two dates: a fixed millisecond timestamp and the
        // apk file's own last-modified time.
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        state.expect({ shown(detail) }) {
            shown(detail).containsAll(listOf("Min Sdk: ", "24", "Target SDK: ", "34", day(1_600_000_000_000), day(apk.lastModified())))
        }
    }

    @Test
    fun heartStaysLaunchAndSettingsOpenAndUninstallClosesTheScreen() {
        val first = open()
        // The heart tap is stored, so a new DetailActivity built from the same intent shows it
        // filled.
        first.findViewById<ImageView>(R.id.iv_favorite_btn).performClick()
        state.waitUntil { heart(first) == R.drawable.ic_favorite_fill }
        val detail = open(first.intent)
        assertEquals(R.drawable.ic_favorite_fill, heart(detail))

        detail.findViewById<android.view.View>(R.id.btn_launch).performClick()
        assertEquals("com.example.notes", shadowOf(detail).nextStartedActivity.component?.packageName)
        detail.findViewById<android.view.View>(R.id.btn_settings).performClick()
        // Settings opens the system app details page for this package.
        val settings = shadowOf(detail).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.example.notes", settings.dataString)

        detail.findViewById<android.view.View>(R.id.btn_delete).performClick()
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, request.action)
        shadowOf(detail.packageManager).deletePackage("com.example.notes")
        // A cancelled result with the package already removed still soft-deletes the row, closes
        // the screen and shows a toast.
        shadowOf(detail).receiveResult(request, Activity.RESULT_CANCELED, null)
        state.waitUntil { detail.isFinishing }
        assertEquals(1, runBlocking { state.db.getApp("com.example.notes") }?.deleted)
        assertTrue(ShadowToast.shownToastCount() > 0)
    }

    @Test
    fun theSixActions() {
        val detail = open()
        val tap = { label: String -> Screen.row(detail.findViewById<RecyclerView>(R.id.rv_actions), label).performClick() }
        var started: Intent? = null
        // Waits for the next started activity and returns it; each call consumes one.
        val next = { state.waitUntil { started = shadowOf(detail).nextStartedActivity; started != null }; started!! }

        tap("Create shortcut")
        // The shortcut is a single dynamic shortcut whose intent targets the app, and a toast
        // reports it.
        val shortcut = state.context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("com.example.notes", shortcut.intent?.component?.packageName)
        assertEquals("Shortcut created", ShadowToast.getTextOfLatestToast())

        tap("Back up APK")
        val backups = state.context.getExternalFilesDir("AppManager/Apk/Notes")!!
        state.waitUntil { ShadowToast.getTextOfLatestToast() == "Backup created" }
        // The backup is a single .apk in the Notes folder, holding the apk's 2,048 bytes.
        assertEquals(2_048L, backups.listFiles()!!.single { it.name.endsWith(".apk") }.length())

        tap("Share APK")
        // Sharing goes through a chooser whose inner intent carries a content URI; the copy sits
        // in AppManager/Share as Notes.apk.
        val share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.scheme)
        assertEquals(2_048L, File(state.context.getExternalFilesDir("AppManager/Share"), "Notes.apk").length())

        tap("Share store link")
        val text = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The store link is sent as text containing the details?id= query for the package.
        assertTrue(text, text.contains("details?id=com.example.notes"))

        tap("View on Google Play")
        // Google Play is opened through the market scheme.
        assertEquals("market://details?id=com.example.notes", next().dataString)

        tap("Search on the internet")
        // The web search query ends with the app label.
        assertTrue(next().dataString!!.endsWith("q=Notes"))
    }

    @Test
    fun sharingAnApkCallsBackOnceOnTheMainThread() {
        val info = DeviceApps.install("com.example.notes", "Notes").applicationInfo!!
        val onMain = CopyOnWriteArrayList<Boolean>()
        // The callback records whether it ran on the main looper, and the wait lets the background
        // copy finish.
        AppManager.getInstance(state.context).shareApp(info) { onMain.add(Looper.myLooper() == Looper.getMainLooper()) }
        state.waitUntil { true in onMain }
        // Exactly one entry, and it is true: the callback ran once and on the main thread.
        assertEquals(listOf(true), onMain)
    }

    @Test
    fun anApkThatCannotBeReadIsNeitherBackedUpNorSharedAndNothingCrashes() {
        val info = DeviceApps.install("com.example.notes", "Notes").applicationInfo!!
        // Deleting the apk file makes the copy fail.
        File(info.publicSourceDir).delete()
        val crashes = CopyOnWriteArrayList<Throwable>()
        val called = CopyOnWriteArrayList<String>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions on any thread are collected instead of ending the run, and the old
        // handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            AppManager.getInstance(state.context).backupApp(info) { called.add("backup") }
            AppManager.getInstance(state.context).shareApp(info) { called.add("share") }
            // A failed copy signals nothing, so the IO work is given two seconds.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Both lists stay empty: no exception reached a thread's handler and neither callback ran.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(emptyList<String>(), called)
    }

    @Test
    fun usageAccessIsReadFromItsAppOp() {
        // A plain activity whose package's usage-stats app op is set through the shadow
        // AppOpsManager.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val usageAccess = { mode: Int ->
            shadowOf(activity.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, mode)
        }
        var missing = 0
        usageAccess(AppOpsManager.MODE_DEFAULT)
        // MODE_DEFAULT counts as not granted, so the callback runs once.
        AppManager.getInstance(state.context).checkPackageUsageStatsPermission(activity) { missing++ }
        assertEquals(1, missing)
        // As when the user turns usage access on in the settings.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        AppManager.getInstance(state.context).checkPackageUsageStatsPermission(activity) { missing++ }
        // With MODE_ALLOWED the callback is not called, so the count stays at 1.
        assertEquals(1, missing)
    }
}
