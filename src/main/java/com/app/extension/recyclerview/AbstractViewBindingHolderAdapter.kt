/*
 * A ListAdapter base that makes each row's ViewBinding through the inflater function passed in and
 * gives that binding to subclasses through bindItems. Diffing uses GenericDiffUtil built from the
 * two callbacks; their defaults answer null, so items are compared with equals.
 */
package com.app.extension.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ListAdapter whose holders wrap a ViewBinding; onCreateBinding runs once per created holder.
 */
abstract class AbstractViewBindingHolderAdapter<T, VB : ViewBinding>(
    private val bindingInflater: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> VB,
    areItemsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
    areContentsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
    private val onCreateBinding: (AbstractViewHolder<VB>) -> Unit = { }
) : ListAdapter<T, AbstractViewBindingHolderAdapter.AbstractViewHolder<VB>>(GenericDiffUtil(areItemsTheSameCallback, areContentsTheSameCallback)) {

    class AbstractViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<VB> {
        /**
         * parent is passed so the row gets layout parameters from it, while false leaves attaching
         * the view to RecyclerView.
         */
        val holder = AbstractViewHolder(bindingInflater(LayoutInflater.from(parent.context), parent, false))
        /**
         * This runs once per holder, before any bind, so listeners set here stay with the holder
         * as it is reused for different items.
         */
        onCreateBinding(holder)
        return holder
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<VB>, position: Int) {
        // The item comes from the current list. bindItems receives it as Any?, so each subclass
        // must cast it.
        bindItems(getItem(position), position, itemCount, holder.binding, holder.itemView.context)
    }

    abstract fun bindItems(item: Any?, position: Int, itemCount: Int, binding: VB, context: Context)
}
