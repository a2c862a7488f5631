/*
 * Submits one dashboard page's app list to its RecyclerView with an animated adapter swap, first
 * splicing in a native-ad entry when the list is long enough. An instance acts as a
 * (List<ViewData>) -> Unit callback, so it fits the onChange parameter of getAppListWithPosition.
 */
package com.app.appmanager.ui.dashboard

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.app.extension.animations.transition.StaggerTransition
import com.app.extension.animations.transition.utils.fadeRecyclerTransition
import com.app.extension.recyclerview.replaceAdapterWith
import com.app.generic.ViewData

/**
 * idx selects both the RecyclerView in fragment.rvViews and the ad in fragment.mNativeAds, so each
 * instance serves one page.
 */
class AnimatedAppListSubmitter(private val fragment: DashboardFragment, private val idx: Int) :
    (List<ViewData>) -> Unit {
    override fun invoke(apps: List<ViewData>) {
        // Insert a native ad as the third item when there are enough entries
        if (apps.size >= 3 && fragment.mNativeAds.size > 0) {
            val viewData = ViewData()
            viewData.put("isAdverse", true)
            // getOrNull leaves data null when there are fewer ads than idx + 1; for example, with
            // two ads and idx 2 the entry is still inserted, but without an ad.
            viewData.put("data", fragment.mNativeAds.getOrNull(idx))
            (apps as MutableList).add(2, viewData)
        }

        var savedItemAnimator: RecyclerView.ItemAnimator? = null
        val transitionSet = fragment.rvViews[idx].fadeRecyclerTransition(savedItemAnimator)

        // Posting runs the swap after the current layout pass, and the stagger transition starts
        // before the adapter replacement and submitList so that it captures both changes.
        fragment.rvViews[idx]
            .post {
                TransitionManager.beginDelayedTransition(
                    fragment.rvViews[idx],
                    StaggerTransition()
                )
                fragment.rvViews[idx]
                    .replaceAdapterWith(
                        fragment.rvViews[idx].adapter!!,
                        transitionSet
                    ) {
                        savedItemAnimator = it
                    }

                (fragment.rvViews[idx].adapter as ListAdapter<ViewData, *>)
                    .submitList(apps)
            }


    }
}
