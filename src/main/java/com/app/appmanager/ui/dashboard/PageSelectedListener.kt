package com.app.appmanager.ui.dashboard

import android.util.Log
import kotlin.jvm.internal.Ref

/**
 * Shares lastViewPagerPosition by reference with its creator, so each selection updates the value
 * the next call compares against.
 */
class PageSelectedListener(
    private val lastViewPagerPosition: Ref.IntRef,
    private val fragment: DashboardFragment
) : Function1<Int, Unit>{

    override fun invoke(position: Int) {
        Log.i("Deneme", "onPageSelected position: $position")
        // no need to update for the same page (we want the same list)
        if (lastViewPagerPosition.element == position) return

        // set the current position as last one
        lastViewPagerPosition.element = position

        // Each load gets a callback bound to this position, so results go to that page.
        fragment.getAppListWithPosition(
            position,
            PageAppListCallback(fragment, position)
        )
    }
}
