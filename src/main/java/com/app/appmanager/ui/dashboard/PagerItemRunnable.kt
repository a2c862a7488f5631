/*
 * Shows one pager page's app list in its RecyclerView, with animation. When run, it starts a
 * stagger transition and swaps the app adapter in using the fade set. It stores the item animator
 * that the swap returns in a ref shared with its creator. Then it submits the list that the
 * ViewData holds under the position as a string key.
 */
package com.app.appmanager.ui.dashboard

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.appmanager.databinding.ItemAppBinding
import com.app.extension.animations.transition.StaggerTransition
import com.app.extension.animations.transition.utils.SequentialTransitionSet
import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter
import com.app.extension.recyclerview.replaceAdapterWith
import com.app.generic.ViewData
import kotlin.jvm.internal.Ref

class PagerItemRunnable(
    private val uygulamalarBinding: FragmentUygulamalarBinding,
    private val fade: SequentialTransitionSet,
    private val item: ViewData,
    private val position: Int,
    private val appItemAdapter: Lazy<AbstractViewBindingHolderAdapter<ViewData, ItemAppBinding>>,
    private val savedItemAnimator: Ref.ObjectRef<RecyclerView.ItemAnimator?>
) : Runnable {

    override fun run() {

        val itemAnim = StaggerTransition()
        // The transition has to begin before the swap and the submit so that the changes after it
        // are captured and animated.
        TransitionManager.beginDelayedTransition(uygulamalarBinding.appsRv, itemAnim)

        // swap in the app adapter, keeping the item animator it hands back
        uygulamalarBinding.appsRv.replaceAdapterWith(appItemAdapter.value, fade) {
            // Kept in the shared ref so the animator stays reachable after this runnable finishes.
            savedItemAnimator.element = it
        }

        // For example, position 1 reads key "1". A missing or wrongly typed value there depends on
        // getAs.
        appItemAdapter.value.submitList(item.getAs<MutableList<ViewData>>("$position"))
    }
}
