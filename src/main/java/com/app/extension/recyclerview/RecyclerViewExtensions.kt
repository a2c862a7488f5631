package com.app.extension.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.app.extension.animations.transition.utils.SequentialTransitionSet

/**
 * An adapter that binds each item by running onBind on the row's binding, with the item and its
 * position.
 */
fun <T, VB : ViewBinding> generateRecyclerWithHolder(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    onBind: VB.(item: T, position: Int) -> Unit
): AbstractViewBindingHolderAdapter<T, VB> = object : AbstractViewBindingHolderAdapter<T, VB>(bindingInflater) {
    override fun bindItems(item: Any?, position: Int, itemCount: Int, binding: VB, context: Context) {
        @Suppress("UNCHECKED_CAST")
        binding.onBind(item as T, position)
    }
}

/**
 * Hands the current item animator to onItemAnimatorSaved, then swaps in adapter under transition,
 * with item animations off so they don't run against it.
 */
fun RecyclerView.replaceAdapterWith(
    adapter: RecyclerView.Adapter<*>,
    transition: SequentialTransitionSet,
    onItemAnimatorSaved: (RecyclerView.ItemAnimator?) -> Unit
) {
    onItemAnimatorSaved(itemAnimator)
    itemAnimator = null
    TransitionManager.beginDelayedTransition(this, transition)
    this.adapter = adapter
}
