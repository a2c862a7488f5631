/*
 * Drives the launcher's backup tab and the backup detail screen end to end, with real files under
 * the app's external files directory. Backups are made through AppManager.backupApp or by creating
 * folders directly. The launcher is then started and the backup tab selected, and the grid is read
 * back as the texts of its attached rows. Each folder is named after an app label, and the detail
 * screen lists a folder's files by last-modified time. The last test checks at the file-descriptor
 * level that reading a file through FileUtility leaves no descriptor open on it.
 */
package com.app.appmanager.ui.backup

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.common.FileUtility
import com.app.appmanager.manager.AppManager
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.dashboard.DashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BackupTest {

    @get:Rule
    val state = AppStateRule()
    /**
     * Set by openBackups; grid and folders read views from it, so they need that call first.
     */
    private lateinit var home: HomeActivity

    /**
     * One folder per app label under AppManager/Apk, which the tests below expect the backups to
     * fill.
     */
    private fun folder(label: String) = File(state.context.getExternalFilesDir("AppManager/Apk"), label)

    /** Backs up Notes and Camera the way the details screen does. */
    private fun backUpTwoApps() {
        listOf("com.example.notes" to "Notes", "com.example.camera" to "Camera").forEach { (pkg, label) ->
            DeviceApps.install(pkg, label)
            // Called without a callback, so the test waits below until each folder holds exactly
            // one file.
            AppManager.getInstance(state.context).backupApp(state.context.packageManager.getApplicationInfo(pkg, 0))
        }
        state.waitUntil { listOf("Notes", "Camera").all { folder(it).listFiles()?.size == 1 } }
    }

    private fun openBackups() {
        // The launcher opens on the dashboard; only once that page has a view is the bottom bar
        // switched to backups.
        home = Screen.startHome<DashboardFragment>(state).first
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_backup
        state.waitUntil { Screen.shown(home) is BackupFragment }
    }

    private fun grid() = home.findViewById<RecyclerView>(R.id.rv)

    /**
     * Gives nothing while the grid is hidden, so the empty page and an empty grid both read as an
     * empty list; only attached rows are read.
     */
    private fun folders() = if (grid().visibility == android.view.View.VISIBLE) (0 until grid().childCount).flatMap { Screen.texts(grid().getChildAt(it)) } else emptyList()

    /** The colour a card shows on screen: its own, or where that is see-through, the first background behind it. */
    private fun shownColour(card: View) = generateSequence(card) { it.parent as? View }
        .map { (it as? MaterialCardView)?.cardBackgroundColor?.defaultColor ?: (it.background as? ColorDrawable)?.color ?: Color.TRANSPARENT }
        .first { Color.alpha(it) != 0 }

    @Test
    fun emptyPageUntilAppsAreBackedUpThenOneFolderEach() {
        openBackups()
        // Before any backup exists, the empty page shows a title and the explanation string.
        state.waitUntil { Screen.texts(home.findViewById(R.id.ll_empty_page)).containsAll(listOf("No backups yet", home.getString(R.string.backup_explanation))) }
        backUpTwoApps()
        // Going to settings and back builds the backup page again, and that rebuilt page is
        // expected to list the new folders.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_backup
        state.waitUntil { folders().toSet() == setOf("Notes", "Camera") }
    }

    @Test
    fun deletingAFolderRemovesItFromTheDiskAndTheGrid() {
        backUpTwoApps()
        openBackups()
        state.waitUntil { folders().size == 2 }
        // Only the delete button on the Notes row is tapped; after the wait, the folder must also
        // be gone from disk.
        Screen.row(grid(), "Notes").findViewById<android.view.View>(R.id.iv_delete_btn).performClick()
        state.waitUntil { folders() == listOf("Camera") }
        assertFalse(folder("Notes").exists())
    }

    @Test
    fun theShuffleButtonShowsTheFoldersInANewOrder() {
        // Empty directories are enough for the grid, which lists folder names.
        listOf("A", "B", "C", "D").forEach { folder(it).mkdirs() }
        openBackups()
        state.waitUntil { folders().size == 4 }
        val fromDisk = folders()
        val shuffle = home.findViewById<View>(R.id.button2)
        // Each tap shuffles again until the grid shows an order other than the disk's.
        state.waitUntil { folders() != fromDisk || !shuffle.performClick() }
        // Shuffling only reorders: the same four names remain.
        assertEquals(fromDisk.toSet(), folders().toSet())
    }

    @Test
    fun aFolderListsItsApksNewestFirstAndOpensOrSelectsThem() {
        backUpTwoApps()
        // Empties the Notes folder of its real backup so that only the two files below are listed.
        val notes = folder("Notes").apply { listFiles()!!.forEach { it.delete() } }
        // Each apk file is named by the millisecond time that is also set as its last-modified
        // time, so the larger one must be listed first.
        listOf(1_600_000_000_000, 1_700_000_000_000).forEach { File(notes, "$it.apk").apply { writeText("apk"); setLastModified(it) } }
        openBackups()
        state.waitUntil { folders().size == 2 }
        Screen.row(grid(), "Notes").performClick()
        val opening = shadowOf(home).nextStartedActivity
        // Tapping a folder opens the detail screen with the folder path in its backupPath extra.
        assertEquals(notes.path, opening.getStringExtra("backupPath"))

        val detail = Robolectric.buildActivity(BackupDetailActivity::class.java, opening).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv)
        // Rows show the last-modified time in this English day-month-year form.
        val date = { millis: Long -> SimpleDateFormat("d MMM yyyy HH:mm", Locale.ENGLISH).format(Date(millis)) }
        state.waitUntil { Screen.texts(list) == listOf(date(1_700_000_000_000), date(1_600_000_000_000)) }

        list.getChildAt(0).performClick()
        val install = shadowOf(detail).nextStartedActivity
        // Outside selection mode, tapping an APK asks to install it through a content URI with the
        // package-archive type.
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data?.scheme)

        // A long press selects the second row, whose card turns transparent; shownColour then
        // walks up to the colour behind it, which must differ from the unselected first card.
        list.getChildAt(1).performLongClick()
        state.waitUntil { (list.getChildAt(1) as MaterialCardView).cardBackgroundColor.defaultColor == Color.TRANSPARENT }
        assertNotEquals(shownColour(list.getChildAt(0)), shownColour(list.getChildAt(1)))
        // Deselecting the last selected APK ends selection mode: a tap opens the installer again.
        list.getChildAt(1).performClick()
        state.waitUntil { (list.getChildAt(1) as MaterialCardView).cardBackgroundColor.defaultColor == Color.WHITE }
        list.getChildAt(0).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).nextStartedActivity?.action)
        // The toolbar title is the folder label followed by "Backups".
        assertEquals("Notes Backups", detail.toolbar!!.getToolbar()!!.title)
    }

    @Test
    fun readingAFileLeavesNoDescriptorOpenOnIt() {
        // A temporary 3000-byte file, read through a plain path parsed as a Uri.
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(3000) { 1 }); deleteOnExit() }
        assertEquals(3000, FileUtility.convertVideoToBytes(state.context, Uri.parse(file.path))?.size)
        // Lists this process's open descriptors by the paths they resolve to, skipping any that
        // cannot be resolved; this needs a /proc file system on the host running the test.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { it.canonicalPath }.getOrNull() }
        assertFalse(file.canonicalPath in open)
    }
}
