/*
 * Binds each pager page. It lazily builds the page's inner app adapter, then stores that adapter
 * and the page's appsRv in the fragment's adapters and rvViews at the page position. It then posts
 * a fade transition and the page's app list to that RecyclerView.
 */
package com.app.appmanager.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.extension.animations.transition.utils.SequentialTransitionSet
import com.app.extension.animations.transition.utils.fadeRecyclerTransition
import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter
import com.app.generic.ViewData

internal class PagerAppsAdapter(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUygulamalarBinding,
    areItemsTheSameCallback: ((oldItem: ViewData, newItem: ViewData) -> Boolean?),
    areContentsTheSameCallback: ((oldItem: ViewData, newItem: ViewData) -> Boolean?),
    onCreateBinding: (AbstractViewBindingHolderAdapter.AbstractViewHolder<FragmentUygulamalarBinding>) -> Unit,
    private val fragment: DashboardFragment,
): AbstractViewBindingHolderAdapter<ViewData, FragmentUygulamalarBinding>(
    bindingInflater,
    areItemsTheSameCallback,
    areContentsTheSameCallback,
    onCreateBinding
) {
    override fun bindItems(
        item: Any?,
        position: Int,
        itemCount: Int,
        binding: FragmentUygulamalarBinding,
        context: Context
    ) {

        // The cast throws ClassCastException when the item is not ViewData.
        val viewData = item as ViewData

        // lazy runs the factory's invoke once, on first read; the next statement reads it, so the
        // adapter is built during this bind.
        val appItemAdapter by lazy(AppItemAdapterFactory(fragment, binding, position))

        // The adapters list and rvViews both keep one entry at the page position, so entries for
        // one page share an index; a page bound again replaces its entry.
        fragment.adapters.putAt(position, appItemAdapter)

        // No item animator is supplied to the fade transition
        val itemAnimator: RecyclerView.ItemAnimator? = null

        val transitionSet: SequentialTransitionSet = binding.appsRv.fadeRecyclerTransition(itemAnimator)

        // Posting defers the transition and list submission until the view's message queue runs
        // it, after this bind returns.
        binding.appsRv.post {
            TransitionManager.beginDelayedTransition(binding.appsRv, transitionSet)
            appItemAdapter.submitList(viewData.getApps())
        }

        fragment.rvViews.putAt(position, binding.appsRv)

    }
}
