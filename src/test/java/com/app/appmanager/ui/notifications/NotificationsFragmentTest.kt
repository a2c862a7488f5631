/*
 * Checks under Robolectric that NotificationsFragment, added on top of the dashboard home
 * activity, fills its text view with the fixed notifications text.
 */
package com.app.appmanager.ui.notifications

import android.widget.TextView
import com.app.appmanager.AppStateRule
import com.app.appmanager.R
import com.app.appmanager.ui.Screen
import com.app.appmanager.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @get:Rule
    val state = AppStateRule()

    @Test
    fun opensAndShowsItsText() {
        val home = Screen.startHome<DashboardFragment>(state).first
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationsFragment()).commitNow()
        // The check polls until the view exists and holds some text, treating a missing view or
        // null text as not ready, so the assertion never runs against an unfilled fragment.
        state.waitUntil { home.findViewById<TextView>(R.id.text_notifications)?.text?.isNotEmpty() == true }
        assertEquals("This is notifications Fragment", home.findViewById<TextView>(R.id.text_notifications).text.toString())
    }
}
