/*
 * Checks that package broadcasts sent while HomeActivity runs update both the database and the
 * Applications tab. Notes is installed first, and the test waits for its row. Maps is installed
 * next and announced with PACKAGE_ADDED. Notes is then removed and announced with PACKAGE_REMOVED,
 * after which it must leave the tab while its database row stays with deleted set to 1.
 */
package com.app.appmanager.receiver

import android.content.Intent
import android.net.Uri
import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.model.Appinfo
import com.app.appmanager.ui.dashboard.DashboardFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: a package installed or removed while HomeActivity runs reaches the database and the open tab. */
@RunWith(RobolectricTestRunner::class)
class NewAppReceiverTest {

    @get:Rule
    val appState = AppStateRule()

    @Test
    fun anAppInstalledGetsItsRowAndOneRemovedLeavesTheOpenTab() {
        DeviceApps.install("com.example.notes", "Notes")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Reads the labels in the first dashboard adapter's current list. While the host,
        // dashboard or adapter is not there yet, the list is empty, so waitUntil keeps polling
        // instead of failing.
        val openTab = {
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            val dashboard = host?.childFragmentManager?.fragments?.firstOrNull() as? DashboardFragment
            dashboard?.adapters?.firstOrNull()?.currentList?.map { (it.data as Appinfo).labelName }.orEmpty()
        }
        appState.waitUntil { "Notes" in openTab() }

        DeviceApps.install("com.example.maps", "Maps")
        // The package: data URI names the package that changed.
        appState.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")))
        appState.waitUntil { "Maps" in openTab() }
        assertEquals("Maps", runBlocking { appState.db.getApp("com.example.maps") }?.labelName)

        // The package is taken out of the package manager before the broadcast, so a receiver that
        // looks it up finds it gone.
        shadowOf(appState.context.packageManager).removePackage("com.example.notes")
        appState.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")))
        appState.waitUntil { "Notes" !in openTab() }
        // The row stays in the database with deleted set to 1, so getApp still returns it.
        assertEquals(1, runBlocking { appState.db.getApp("com.example.notes") }?.deleted)
    }
}
