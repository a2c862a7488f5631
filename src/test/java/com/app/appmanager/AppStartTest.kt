/*
 * Checks a cold start. With one package installed, HomeActivity reaches RESUMED, the nav host
 * shows DashboardFragment with the Applications title, and the package's label is stored in the
 * app's database. AppStateRule waits for the asynchronous work and resets process-wide state after
 * the test.
 */
package com.app.appmanager

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.ui.dashboard.DashboardFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val state = AppStateRule()

    @Test
    fun appStartsOnApplicationsWithTheInstalledAppsInTheDatabase() {
        DeviceApps.install("com.example.notes", "Notes")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Confirms that the running application is MyApplication, whose start-up provides the Koin
        // graph queried on the next line.
        assertTrue(state.context is MyApplication)
        // This is the repository from the app's own Koin graph, so it reads the same database the
        // app writes to.
        val db = GlobalContext.get().get<DbRepository>()
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The open page sets the toolbar's title a moment after its view is made.
        state.waitUntil { navHost.childFragmentManager.primaryNavigationFragment is DashboardFragment &&
            home.toolbar?.getToolbar()?.title == home.getString(R.string.applications) }

        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        // A missing row gives null here, so the assertion fails instead of throwing.
        assertEquals("Notes", runBlocking { db.getApp("com.example.notes") }?.labelName)
    }
}
