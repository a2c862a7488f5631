/*
 * Wires a ViewPager2 to a GenericListAdapter and, optionally, to a TabLayout whose tabs are titled
 * from each page's tabText. The first call builds the adapter and the page-change listener. Later
 * calls on the same pager only submit the new list and replace the tab mediator, which is tracked
 * in a view tag so that just one stays attached.
 */
package com.app.appmanager.generic.viewpager

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.appmanager.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Attaches this mediator in place of the one that an earlier set-up attached to the tab layout. */
private fun TabLayoutMediator.attachTo(tabLayout: TabLayout) {
    (tabLayout.getTag(R.id.tab_layout_mediator) as? TabLayoutMediator)?.detach()
    // Stored before attach so the next set-up can find and detach it.
    tabLayout.setTag(R.id.tab_layout_mediator, this)
    attach()
}

fun <T : BasePagerModel> ViewPager2.setUp(tabLayout: TabLayout?, items: List<T>?, callback: (viewHolder: GenericListAdapter.ItemViewHolder, item: T?, position: Int?) -> Unit, itemClick: (item: T) -> Unit = {}, manager: RecyclerView.LayoutManager =  LinearLayoutManager(context), changeCallback: (position: Int) -> Unit = {}):GenericListAdapter<T> {
    Log.i("Deneme", "init")
    // When the adapter is reused, the callback, itemClick and changeCallback given here are not
    // applied, and the adapter keeps the ones it was built with.
    return if (this.adapter is GenericListAdapter<*>){
        (this.adapter as GenericListAdapter<T>).apply {
            submitList(items)
            // Runs later on the tab layout's queue, and the mediator then rebuilds tabs whenever
            // the adapter reports changes, so titles follow the diffed list.
            tabLayout?.post {
                tabLayout?.let {
                    TabLayoutMediator(it, this@setUp,
                        TabLayoutMediator.TabConfigurationStrategy { tab, position ->

                            if (!currentList.getOrNull(position)?.tabText.isNullOrEmpty()) {
                                // A null or empty tabText leaves the tab untitled.
                                tab.text =
                                    currentList.getOrNull(position)?.tabText
                            }
                        }).attachTo(it)
                }
            }

        }


    } else {
        // Null items gives an empty adapter, and submitList(null) leaves the pager with no pages.
        GenericListAdapter<T>(context, items ?: mutableListOf<T>(), callback, itemClick).let { adapter ->
            orientation =
                ViewPager2.ORIENTATION_HORIZONTAL

            adapter.submitList(items)
            this.adapter = adapter
            // Registered once, with the adapter, so a repeat call with the same pager adds none.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() { override fun onPageSelected(position: Int) = changeCallback(position) })

            tabLayout?.post {

                tabLayout?.let {
                    TabLayoutMediator(it, this,
                        TabLayoutMediator.TabConfigurationStrategy { tab, position ->

                            if (!adapter.currentList.getOrNull(position)?.tabText.isNullOrEmpty()) {
                                tab.text =
                                    adapter.currentList.getOrNull(position)?.tabText
                            }
                        }).attachTo(it)
                }
            }
            // Callers may submit later lists straight to this adapter.
            adapter
        }

    }
}
