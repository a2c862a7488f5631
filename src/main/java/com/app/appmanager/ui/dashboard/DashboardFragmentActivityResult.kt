package com.app.appmanager.ui.dashboard

import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter
import com.app.generic.ViewData

/**
 * Does nothing once the binding is gone; the pager's page index also indexes adapters.
 */
fun DashboardFragment.reloadCurrentPage() {
    binding?.viewPager?.currentItem?.let { page ->
        getAppListWithPosition(page) {
            (adapters[page] as AbstractViewBindingHolderAdapter<ViewData, *>)
                .submitList(it.toMutableList())
        }
    }
}
