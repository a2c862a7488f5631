/*
 * Reloads the visible page's apps into that page's adapter, and does nothing while binding is
 * null.
 */
package com.app.appmanager.ui.dashboard

fun DashboardFragment.reloadCurrentPage() {
    binding?.viewPager?.currentItem?.let { page ->
        getAppListWithPosition(page) {
            adapters[page]
                .submitList(it.toMutableList())
        }
    }
}
