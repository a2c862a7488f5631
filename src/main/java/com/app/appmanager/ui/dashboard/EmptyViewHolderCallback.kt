/*
 * Holder callback for page bindings whose body is empty: it takes the holder and returns without
 * touching it.
 */
package com.app.appmanager.ui.dashboard

import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter

object EmptyViewHolderCallback: (AbstractViewBindingHolderAdapter.AbstractViewHolder<FragmentUygulamalarBinding>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AbstractViewBindingHolderAdapter.AbstractViewHolder<FragmentUygulamalarBinding>) {}
}
