/*
 * Starts the launcher on the applications page with three installed packages and checks, through
 * the views on screen, the three tabs of app lists, the row buttons, the favourite heart with its
 * widget, a native ad row, search suggestions and the size sort. The pages sit in a ViewPager2
 * whose inner RecyclerView holds one view holder per page. Each page's own list is found inside
 * that holder, and labels come from the rows attached at that moment. Database reads go through
 * the rule's repository with runBlocking, and waitUntil holds each assertion back until the screen
 * matches, since the lists load asynchronously.
 */
package com.app.appmanager.ui.dashboard

import android.app.Activity
import android.app.SearchManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.helper.SharedKey
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.Screen.expect
import com.app.appmanager.ui.backup.BackupFragment
import com.app.appmanager.ui.detail.DetailActivity
import com.app.appmanager.widget.WidgetProvider
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceApps.AppSizes::class])
class DashboardFragmentTest {

    @get:Rule
    val state = AppStateRule()
    /**
     * Set by start; every helper below reads views from it.
     */
    private lateinit var home: HomeActivity

    /** Two user apps (Camera a favourite) and a system app; the launcher opens on Applications. */
    private fun start() {
        // Notes is the larger apk at 9,000 bytes against Camera's 3,000, which the size sort test
        // relies on.
        DeviceApps.install("com.example.notes", "Notes", apkBytes = 9_000)
        DeviceApps.install("com.example.camera", "Camera", apkBytes = 3_000)
        DeviceApps.install("com.android.clock", "Clock", system = true)
        // A red icon for Notes lets the icon check see a loaded drawable.
        shadowOf(state.context.packageManager).setApplicationIcon("com.example.notes", ColorDrawable(Color.RED))
        // Camera gets its database row and favourite flag before the launcher starts, so the
        // Favourites tab holds only Camera at first.
        runBlocking { state.db.insertApp("com.example.camera"); state.db.updateFavoriteAppData(state.db.getApp("com.example.camera")?.id) }
        home = Screen.startHome<DashboardFragment>(state).first
        // Waits for both the title and a Notes row, so each test starts once the first page has
        // loaded.
        state.waitUntil { home.toolbar?.getToolbar()?.title == "Applications" && "Notes" in labels(0) }
    }

    private fun tabs() = home.findViewById<TabLayout>(R.id.tab_layout)

    /** The list on screen of a page. */
    private fun list(page: Int): RecyclerView? = ((home.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(page))?.itemView?.findViewById(R.id.apps_rv)

    /**
     * Only attached rows are read, so a label not yet laid out counts as absent; a page without a
     * view holder gives an empty list.
     */
    private fun labels(page: Int) = list(page)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_app_name).text.toString() } } ?: emptyList()

    private fun notesRow() = Screen.row(list(0)!!, "Notes")

    /**
     * Takes the next started activity, so each call consumes one; its id extra must equal the
     * Notes row id, with -1 when the extra is missing.
     */
    private fun assertNotesDetailsOpened() = shadowOf(home).nextStartedActivity.let {
        assertEquals(DetailActivity::class.java.name, it.component?.className)
        assertEquals(runBlocking { state.db.getApp("com.example.notes") }!!.id, it.getIntExtra("id", -1))
    }

    @Test
    fun threeTabsListUserSystemAndFavouriteAppsWithNameSizeAndIcon() {
        start()
        assertEquals(listOf("User apps", "System apps", "Favourites"), (0..2).map { tabs().getTabAt(it)!!.text.toString() })
        assertTrue("Camera" in labels(0) && "Clock" !in labels(0))
        // The test expects 9,000 bytes to read as 8 KB, since 9000 / 1024 is about 8.8.
        assertEquals("8 KB", notesRow().findViewById<TextView>(R.id.tv_app_size).text.toString())
        state.waitUntil { notesRow().findViewById<ImageView>(R.id.icon_iv).drawable != null }
        tabs().getTabAt(1)!!.select()
        // The system tab holds Clock and none of the user apps.
        state.waitUntil { "Clock" in labels(1) && "Notes" !in labels(1) }
        tabs().getTabAt(2)!!.select()
        state.waitUntil { labels(2) == listOf("Camera") }
    }

    @Test
    fun launchStartsTheApp() {
        start()
        notesRow().findViewById<TextView>(R.id.btn_start_app).performClick()
        // Launch starts an activity of the app itself, checked by package name.
        assertEquals("com.example.notes", shadowOf(home).nextStartedActivity.component?.packageName)
    }

    @Test
    fun deleteAsksToUninstallAndTheRowLeavesOnceTheAppIsGone() {
        start()
        notesRow().findViewById<View>(R.id.btn_delete).performClick()
        // Uninstall goes through ACTION_DELETE with a package URI and is started for a result.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, request.action)
        assertEquals("package:com.example.notes", request.dataString)
        shadowOf(home.packageManager).deletePackage("com.example.notes")
        // Even with RESULT_CANCELED the row must leave, because the package is already removed;
        // the database row is soft-deleted with deleted = 1.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null)
        state.waitUntil { "Notes" !in labels(0) && "Camera" in labels(0) }
        assertEquals(1, runBlocking { state.db.getApp("com.example.notes") }?.deleted)
    }

    @Test
    fun heartFlipsTheFavouriteAndTheFavouritesTabAndWidgetFollow() {
        start()
        // Creates a widget so the test can watch WidgetProvider.widgetItemList follow the heart.
        shadowOf(AppWidgetManager.getInstance(state.context)).createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        // The heart is read by the drawable resource it was made from: ic_favorite when off,
        // ic_favorite_fill when on.
        val heart = { shadowOf(notesRow().findViewById<ImageView>(R.id.iv_favorite_btn).drawable).createdFromResId }
        assertEquals(R.drawable.ic_favorite, heart())
        notesRow().findViewById<ImageView>(R.id.iv_favorite_btn).performClick()
        // On time-out, the failure reports the heart and the widget labels as they were at that
        // moment.
        state.expect({ heart() to WidgetProvider.widgetItemList.map { it.mLabel } }) { heart() == R.drawable.ic_favorite_fill && WidgetProvider.widgetItemList.any { it.mLabel == "Notes" } }
        tabs().getTabAt(2)!!.select()
        // Camera was a favourite from the start, so the tab now holds both apps.
        state.waitUntil { labels(2).toSet() == setOf("Camera", "Notes") }
        tabs().getTabAt(0)!!.select()
        state.waitUntil { "Notes" in labels(0) }
        notesRow().findViewById<ImageView>(R.id.iv_favorite_btn).performClick()
        state.waitUntil { heart() == R.drawable.ic_favorite && WidgetProvider.widgetItemList.none { it.mLabel == "Notes" } }
        // A second tap before the page reloads flips the favourite back.
        val favourite = { runBlocking { state.db.getApp("com.example.notes") }?.isFavorite }
        notesRow().findViewById<ImageView>(R.id.iv_favorite_btn).run {
            performClick()
            // Polls the database every 20 ms, up to 250 times (about 5 s), until the first tap is
            // stored; first throws if it never is.
            generateSequence { Thread.sleep(20); favourite() }.take(250).first { it == 1 }
            performClick()
        }
        // Two taps bring the flag back to 0 and the heart back to its outline.
        state.waitUntil { favourite() == 0 && heart() == R.drawable.ic_favorite }
    }

    @Test
    fun aLoadedNativeAdTakesTheThirdRowOfAListWithEnoughApps() {
        start()
        val page = Screen.shown(home) as DashboardFragment
        // An anonymous NativeAd with fixed texts is added straight to the page's ad list, and the
        // page is then refreshed so its list is rebuilt with the ad.
        page.mNativeAds.add(object : NativeAd() {
            override fun getHeadline() = "An ad"; override fun getBody() = ""; override fun getCallToAction() = "Open"
            override fun getIcon(): Image? = null; override fun getPrice() = ""; override fun getStore() = ""
            override fun getStarRating() = 4.0; override fun getAdvertiser() = ""; override fun destroy() {}
        })
        page.refreshOpenPageViaActivity(null)
        // With these apps on the page, the ad item sits at index 2 and is marked by its isAdverse
        // flag.
        state.waitUntil { page.adapters[0].currentList.getOrNull(2)?.getAsBool("isAdverse") == true }
        assertTrue(Screen.texts(list(0)).contains("An ad"))
    }

    @Test
    fun rowOpensItsDetails() {
        start()
        notesRow().performClick()
        assertNotesDetailsOpened()
    }

    @Test
    fun searchOffersMatchingNamesAndATapOpensThatAppsDetails() {
        start()
        shadowOf(home).clickMenuItem(R.id.action_search)
        // The search field is in the toolbar once the menu item opens it, and exactly one
        // SearchView must be found there.
        val search = Screen.views(home.toolbar!!).filterIsInstance<SearchView>().single()
        search.setQuery("zzz", false)
        // A query matching nothing gives an empty cursor, not a null one.
        state.waitUntil { search.suggestionsAdapter.cursor?.count == 0 }
        search.setQuery("ote", false)
        // "ote" matches only Notes, inside the label.
        state.waitUntil { search.suggestionsAdapter.cursor?.count == 1 }
        val cursor = search.suggestionsAdapter.cursor.apply { moveToFirst() }
        assertEquals("Notes", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
        // Calls the suggestion list's click listener directly for position 0, as a tap on the
        // first suggestion would.
        search.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text).onItemClickListener.onItemClick(null, null, 0, 0)
        assertNotesDetailsOpened()
    }

    @Test
    fun sortBySizeDescendingReordersTheListOnScreenAfterItIsMadeAgainAndIsKept() {
        start()
        // The initial order puts Camera before Notes, which the descending size sort later
        // reverses.
        state.waitUntil { labels(0).indexOf("Camera") in 0 until labels(0).indexOf("Notes") }
        // Going to backups and back builds the dashboard page again before the sort is chosen.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_backup
        state.waitUntil { Screen.shown(home) is BackupFragment }
        home.onBackPressed()
        state.waitUntil { Screen.shown(home) is DashboardFragment && "Notes" in labels(0) }
        shadowOf(home).clickMenuItem(R.id.action_sort)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog.listView)
        // Picks the dialog item at position 5; Notes at 9,000 bytes must then come before Camera
        // at 3,000.
        dialog.listView.performItemClick(null, 5, 5)
        state.waitUntil { labels(0).indexOf("Notes") in 0 until labels(0).indexOf("Camera") }
        // That choice is stored under SORT as 6, one more than its position, so it outlasts the
        // screen.
        assertEquals(6, SharedPreferencesManager(state.context).getValueInt(SharedKey.SORT, 0))
    }
}
