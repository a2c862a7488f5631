/*
 * Titles each tab by its position: 0 is user apps, 1 is system apps, 2 is favorites, and any other
 * position gets an empty title.
 */
package com.app.appmanager.ui.dashboard

import com.app.appmanager.R
import com.google.android.material.tabs.TabLayout

class TabTitleSetter(
    private val fragment: DashboardFragment) : Function2<TabLayout.Tab?, Int, Unit> {

    override fun invoke(tab: TabLayout.Tab?, position: Int) {
        // A null tab throws here.
        tab!!.text = when (position) {
            0 -> fragment.getString(R.string.tab_title_user_apps)
            1 -> fragment.getString(R.string.tab_title_system_app)
            2 -> fragment.getString(R.string.tab_title_favorites)
            else -> {
                ""
            }
        }
    }
}
