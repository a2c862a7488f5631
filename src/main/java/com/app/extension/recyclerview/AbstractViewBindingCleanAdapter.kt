/*
 * Adapts a list of items to rows built from view bindings, with no selection or click handling.
 * Each new row's binding is wrapped in AbstractViewHolder and passed once to the subclass's
 * onCreateBinding. Each bind gives bindItems the item, its position, the item count, the binding
 * and the row's context.
 */
package com.app.extension.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class AbstractViewBindingCleanAdapter<T: Any, VB: ViewBinding>(
    private val bindingInflater: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> VB,
    areItemsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
    areContentsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
) : ListAdapter<T, AbstractViewBindingCleanAdapter.AbstractViewHolder<VB>>(GenericDiffUtil(areItemsTheSameCallback, areContentsTheSameCallback)) {

    abstract fun onCreateBinding(holder: AbstractViewHolder<VB>)

    // Keeps the typed binding so subclasses reach the row's views directly; the binding's root
    // becomes the row view.
    class AbstractViewHolder<VB: ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<VB> {
        val binding = bindingInflater.invoke(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = AbstractViewHolder(binding)
        // Runs once per created holder, not on every bind, so setup done here serves every item
        // the holder later shows.
        onCreateBinding(holder)
        return holder

    }

    override fun onBindViewHolder(holder: AbstractViewHolder<VB>, position: Int) {
        // The item is read by the holder's current adapter position rather than the position
        // argument.
        val item : T = getItem(holder.bindingAdapterPosition)
        bindItems(item, position,itemCount, holder.binding, holder.itemView.context)
    }

    abstract fun bindItems(item: T, position: Int, itemCount: Int, binding: VB, context: Context)
}
