/*
 * Robolectric tests of HomeActivity's navigation. The first test uses the bottom bar to go from
 * Applications to Backups and Settings, then checks that back returns to Applications. The second
 * checks that the dashboard's action opens DetailActivity with its id, and that the toolbar's back
 * arrow finishes that activity. startHome builds the activity and waits for the NavController to
 * have a destination, and AppStateRule resets process-wide state between the tests.
 */
package com.app.appmanager

import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.backup.BackupFragment
import com.app.appmanager.ui.dashboard.DashboardFragment
import com.app.appmanager.ui.dashboard.DashboardFragmentDirections
import com.app.appmanager.ui.detail.DetailActivity
import com.app.appmanager.ui.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {

    @get:Rule
    val state = AppStateRule()

    private fun startHome(): Pair<HomeActivity, NavController> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // currentDestination stays null until the nav host has set its graph, so waiting here
        // keeps the tests from navigating too early.
        state.waitUntil { navHost.navController.currentDestination != null }
        return activity to navHost.navController
    }

    @Test
    fun bottomNavigationGoesToBackupsAndSettingsAndBackToApplications() {
        val (activity, navController) = startHome()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        val pages = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        // The lambda reads the screen afresh on each call, so every waitUntil checks the current
        // fragment.
        val shown = { Screen.shown(activity) }
        assertTrue(shown() is DashboardFragment)
        // As on a slow device: Backups is still being taken down when its toolbar set-up, due 0.5 s after it opened, runs.
        pages.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Sleeping on the main thread holds up the teardown, so the delayed toolbar set-up
            // runs while the view is being destroyed.
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) { if (f is BackupFragment) Thread.sleep(800) }
        }, false)

        // Setting selectedItemId acts like a tap on that item and triggers the navigation.
        navView.selectedItemId = R.id.navigation_backup
        state.waitUntil { shown() is BackupFragment }
        navView.selectedItemId = R.id.navigation_settings
        state.waitUntil { shown() is SettingsFragment }
        assertEquals(R.id.navigation_settings, navController.currentDestination?.id)

        // Back from Settings must land on Applications, not on Backups. Both the destination and
        // the bottom bar's selection are checked.
        activity.onBackPressed()
        state.waitUntil { shown() is DashboardFragment }
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
        assertEquals(R.id.navigation_dashboard, navView.selectedItemId)
    }

    @Test
    fun detailScreenOpensWithItsIdAndItsBackArrowClosesIt() {
        val (home, navController) = startHome()
        // Robolectric records the intent for an activity destination instead of starting the
        // activity, and nextStartedActivity returns that intent.
        navController.navigate(DashboardFragmentDirections.actionNavigationDashboardToDetailActivity().setId(7))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        // A default of -1 makes the assertion fail if the extra is missing.
        assertEquals(7, intent.getIntExtra("id", -1))

        // The detail screen is built by hand from the recorded intent, so it gets the same id
        // extra.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals(7, detail.appID)
        val toolbar = detail.toolbar!!.getToolbar()!!
        // single() fails unless the toolbar has exactly one ImageButton child, which is the back
        // arrow that is clicked.
        val backArrow = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single()
        backArrow.performClick()
        assertTrue(detail.isFinishing)
    }
}
