/*
 * Builds a new inner row adapter each time it is invoked, for one pager page. Rows inflate
 * ItemAppBinding. Each bound row is handed to fragment.fetchApps with the page's appsRv, the row's
 * binding, the row's ViewData, the page position and the row position.
 */
package com.app.appmanager.ui.dashboard

import android.content.Context
import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.appmanager.databinding.ItemAppBinding
import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter
import com.app.generic.ViewData

internal class AppItemAdapterFactory(
    private val fragment: DashboardFragment,
    private val binding: FragmentUygulamalarBinding,
    private val position: Int
): () -> AbstractViewBindingHolderAdapter<ViewData, ItemAppBinding> {

    override fun invoke(): AbstractViewBindingHolderAdapter<ViewData, ItemAppBinding> {
        return object : AbstractViewBindingHolderAdapter<ViewData, ItemAppBinding>(
            ItemAppBinding::inflate,
            { _, _ -> null },
            { _, _ -> null },
            {

            }
        ) {
            override fun bindItems(
                item: Any?,
                position: Int,
                itemCount: Int,
                binding: ItemAppBinding,
                context: Context
            ) {
                // The outer qualifier picks the page binding and page position captured by the
                // factory; the unqualified binding and position are the row's own.
                fragment.fetchApps(this@AppItemAdapterFactory.binding.appsRv, binding, (item as ViewData), this@AppItemAdapterFactory.position, position)
            }
        }
    }

}
