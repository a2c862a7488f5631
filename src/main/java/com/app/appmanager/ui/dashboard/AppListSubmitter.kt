/*
 * Sets the list it receives on the fragment's adapter at a fixed index, passing a mutable copy.
 */
package com.app.appmanager.ui.dashboard

import com.app.generic.ViewData

class AppListSubmitter(
    private val fragment: DashboardFragment,
    private val index: Int
) : Function1<List<ViewData>, Unit>{
    override fun invoke(list : List<ViewData>) {
        fragment.adapters[index]
            .submitList(list.toMutableList())
    }
}
