/*
 * Builds a text snapshot of HomeActivity under Robolectric. Config swaps in the AppSizes shadow,
 * so app sizes are read from the lengths of the fake APK files. start installs the packages, then
 * polls the screen until the text stops changing. screen records the toolbar title, the tab
 * titles, the selected tab and the rows of the current pager page. rows walks the view tree and
 * returns one line per visible item that has the id mcv2.
 */
package com.app.appmanager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.appmanager.utility.anim.SearchAnimationToolbar
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, as a phone would: a few installed apps, then the
 * launcher, HomeActivity; once the screen settles it prints what Applications shows. Run it with
 * `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceApps.AppSizes::class], qualifiers = "w411dp-h891dp")
class AppStart {

    @Test
    fun start() {
        DeviceApps.install("com.example.notes", "Notes", apkBytes = 3_400_000)
        DeviceApps.install("com.example.camera", "Camera", apkBytes = 1_200_000)
        DeviceApps.install("com.example.maps", "Maps", apkBytes = 5_600_000)
        DeviceApps.install("com.android.systemui", "System UI", system = true, apkBytes = 8_100_000)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var shown = ""
        // Each of up to 60 rounds advances the main looper by 100 ms, then sleeps 50 ms so that
        // background threads can work. If the text never settles, the last snapshot is printed
        // after the sixtieth round.
        for (round in 1..60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = screen(home)
            // The loop stops on two equal snapshots in a row that contain at least one row. This
            // keeps an early screen, one that is stable but empty before the data loads, from
            // ending the loop. For example, if rows first appear in round 3 and round 4 matches
            // it, the loop breaks at round 4.
            if (now == shown && now.contains("  - ")) break
            shown = now
        }
        println(shown)
    }

    private fun screen(home: HomeActivity): String {
        val out = StringBuilder()
        val toolbar = home.findViewById<SearchAnimationToolbar>(R.id.toolbar)
        out.append("Toolbar: ").append(toolbar?.getToolbar()?.title).append('\n')
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout) ?: return out.toString()
        out.append("Tabs: ").append((0 until tabs.tabCount).joinToString(" | ") { "${tabs.getTabAt(it)?.text}" })
        out.append("\nOpen tab: ").append(tabs.getTabAt(tabs.selectedTabPosition)?.text).append('\n')
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2's first child is its internal RecyclerView. The page is the holder at
        // currentItem, which is null while that page is not laid out; rows treats null as having
        // no rows.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        rows(page).forEach { out.append("  - ").append(it).append('\n') }
        return out.toString()
    }

    private fun rows(view: View?): List<String> = when {
        // A view that is not VISIBLE is skipped together with all of its children.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        // The name and size texts are joined by two spaces, and a missing TextView counts as
        // empty. The walk stops at the item and does not descend into it.
        view.id == R.id.mcv2 -> listOf(listOf(R.id.tv_app_name, R.id.tv_app_size)
            .joinToString("  ") { view.findViewById<TextView>(it)?.text ?: "" })
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
