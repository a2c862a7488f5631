/*
 * Exercises WidgetProvider and WidgetService under Robolectric against apps installed through
 * DeviceApps and rows stored in the rule's database. rows builds the service's view factory,
 * reloads it and renders every row to read its label, so each check sees the data as the widget
 * would list it. The first test follows favourite changes through AppManager.updateWidget and the
 * refresh button, then the row click broadcast and the header click. The second installs a shadow
 * that records the provider's item list at each data-changed signal, to check what that signal
 * carries after a standard update broadcast.
 */
package com.app.appmanager.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.enums.AppType
import com.app.appmanager.manager.AppManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.util.concurrent.CopyOnWriteArrayList

/** J20: the widget lists the favourites, reloads on refresh and on the app's update, and opens apps. */
@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    @get:Rule
    val appState = AppStateRule()

    /**
     * A new factory is taken on each call and onDataSetChanged runs before count is read, so the
     * result reflects the database at that moment rather than an earlier load.
     */
    private fun rows(): List<String> {
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(Intent())
        factory.onDataSetChanged()
        return (0 until factory.count).map {
            // Each RemoteViews row is applied into a throwaway FrameLayout only to read the text
            // of its widget_item view.
            factory.getViewAt(it).apply(appState.context, FrameLayout(appState.context))
                .findViewById<TextView>(R.id.widget_item).text.toString()
        }
    }

    @Test
    fun theWidgetListsTheFavouritesReloadsAndOpensTheApps() {
        listOf("Notes", "Maps", "Clock").forEach { DeviceApps.install("com.example.${it.lowercase()}", it) }
        val db = appState.db
        val apps = runBlocking {
            listOf("notes", "maps", "clock").forEach { db.insertApp("com.example.$it") }
            // Keys the stored apps by label so the favourite calls below can find each id by name.
            db.getApps(AppType.INSTALL).associateBy { it.labelName }
        }
        // Each call toggles the app's favourite flag, as the later call on Maps, after which only
        // Notes is listed, shows.
        runBlocking { listOf("Notes", "Maps").forEach { db.updateFavoriteAppData(apps[it]?.id) } }

        val widgets = shadowOf(AppWidgetManager.getInstance(appState.context))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        appState.waitUntil { rows() == listOf("Notes", "Maps") }

        // The app's updateWidget after a favourite toggle, then the refresh button.
        runBlocking { db.updateFavoriteAppData(apps["Maps"]?.id) }
        AppManager.getInstance(appState.context).updateWidget()
        appState.waitUntil { rows() == listOf("Notes") }
        runBlocking { db.updateFavoriteAppData(apps["Clock"]?.id) }
        // The refresh button is clicked on the views currently shown for this widget id, fetched
        // afresh rather than kept from creation.
        widgets.getViewFor(id).findViewById<View>(R.id.refresh_button).performClick()
        appState.waitUntil { rows() == listOf("Notes", "Clock") }

        // A row's fill-in extras on the list's click template, as the launcher merges them.
        appState.context.sendBroadcast(Intent(appState.context, WidgetProvider::class.java)
            .setAction(WidgetProvider.LIST_ITEM_CLICKED_ACTION).putExtra(WidgetProvider.EXTRA_PACKAGE_NAME, "com.example.clock"))
        // Activities started from the broadcast and from the header click are recorded on the
        // application, so its shadow is read rather than an activity's.
        val app = shadowOf(appState.context as android.app.Application)
        appState.waitUntil { app.peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent, so the next wait sees only the start caused by
        // the header click.
        assertEquals("com.example.clock", app.nextStartedActivity?.component?.packageName)

        widgets.getViewFor(id).findViewById<View>(R.id.top_row).performClick()
        appState.waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }

    /** Keeps, at each data-changed signal, the items that the list then rebuilds from. */
    @Implements(AppWidgetManager::class)
    class DataChanged : ShadowAppWidgetManager() {
        /**
         * Replaces the framework call so it records, at the moment of the signal, the labels the
         * provider's shared list then holds.
         */
        @Implementation
        protected fun notifyAppWidgetViewDataChanged(appWidgetIds: IntArray?, viewId: Int) {
            signalled.add(WidgetProvider.widgetItemList.map { it.mLabel })
        }

        /**
         * Kept in the companion because Robolectric creates the shadow instance; the list is
         * thread-safe, and since it outlives a single test it is cleared before use.
         */
        companion object { val signalled = CopyOnWriteArrayList<List<String>>() }
    }

    @Test
    @Config(shadows = [DataChanged::class])
    fun theStandardUpdateSignalsNewDataAfterTheReload() {
        // Other apps than the first test's, whose rows the provider's list still holds from it.
        listOf("Camera", "Clock").forEach { DeviceApps.install("com.example.${it.lowercase()}", it) }
        val db = appState.db
        runBlocking { listOf("camera", "clock").forEach { db.insertApp("com.example.$it") } }
        runBlocking { db.updateFavoriteAppData(db.getApp("com.example.camera")?.id) }
        // With alwaysRecreateViewsDuringUpdate the shadow builds new views on each update, so a
        // different view object shows that onUpdate updated the widget.
        val widgets = shadowOf(AppWidgetManager.getInstance(appState.context)).apply { alwaysRecreateViewsDuringUpdate = true }
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        appState.waitUntil { rows() == listOf("Camera") }

        runBlocking { db.updateFavoriteAppData(db.getApp("com.example.clock")?.id) }
        // Cleared after the setup, whose own updates may have added entries, so the first entry
        // checked below comes from this broadcast.
        DataChanged.signalled.clear()
        val shown = widgets.getViewFor(id)
        appState.context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(appState.context, WidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The signal, and onUpdate's own reload and update of the views.
        appState.waitUntil { DataChanged.signalled.isNotEmpty() && widgets.getViewFor(id) !== shown }
        // Sorted because the check concerns which labels were loaded before the signal, not their
        // order in the list.
        assertEquals(listOf("Camera", "Clock"), DataChanged.signalled.first().sorted())
    }
}
