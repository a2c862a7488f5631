package com.app.extension.viewpager2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Calls onSelected with the position of each page that becomes selected.
 */
fun ViewPager2.onPageSelected(onSelected: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}

/**
 * Sets the adapter and, given a tabLayout, ties one tab to each page, titled by tabConfig.
 * Returns this pager so it can be configured further.
 */
fun ViewPager2.setup(
    adapter: RecyclerView.Adapter<*>,
    tabLayout: TabLayout?,
    tabConfig: (tab: TabLayout.Tab, position: Int) -> Unit
): ViewPager2 {
    this.adapter = adapter
    tabLayout?.let { TabLayoutMediator(it, this) { tab, position -> tabConfig(tab, position) }.attach() }
    return this
}
