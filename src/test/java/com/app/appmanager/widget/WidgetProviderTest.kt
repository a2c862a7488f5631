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

/** J20: the widget lists the favourites, reloads on refresh and on the app's update, and opens apps. */
@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    @get:Rule
    val appState = AppStateRule()

    private fun rows(): List<String> {
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(Intent())
        factory.onDataSetChanged()
        return (0 until factory.count).map {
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
            db.getApps(AppType.INSTALL).associateBy { it.labelName }
        }
        runBlocking { listOf("Notes", "Maps").forEach { db.updateFavoriteAppData(apps[it]?.id) } }

        val widgets = shadowOf(AppWidgetManager.getInstance(appState.context))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        appState.waitUntil { rows() == listOf("Notes", "Maps") }

        // The app's updateWidget after a favourite toggle, then the refresh button.
        runBlocking { db.updateFavoriteAppData(apps["Maps"]?.id) }
        AppManager.getInstance(appState.context).updateWidget()
        appState.waitUntil { rows() == listOf("Notes") }
        runBlocking { db.updateFavoriteAppData(apps["Clock"]?.id) }
        widgets.getViewFor(id).findViewById<View>(R.id.refresh_button).performClick()
        appState.waitUntil { rows() == listOf("Notes", "Clock") }

        // A row's fill-in extras on the list's click template, as the launcher merges them.
        appState.context.sendBroadcast(Intent(appState.context, WidgetProvider::class.java)
            .setAction(WidgetProvider.LIST_ITEM_CLICKED_ACTION).putExtra(WidgetProvider.EXTRA_PACKAGE_NAME, "com.example.clock"))
        val app = shadowOf(appState.context as android.app.Application)
        appState.waitUntil { app.peekNextStartedActivity() != null }
        assertEquals("com.example.clock", app.nextStartedActivity?.component?.packageName)

        widgets.getViewFor(id).findViewById<View>(R.id.top_row).performClick()
        appState.waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
