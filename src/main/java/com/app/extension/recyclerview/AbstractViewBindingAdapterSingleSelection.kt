/*
 * Adapts a list of items to rows built from view bindings and keeps track of one selected row.
 * Each row is inflated by the supplied inflater, wrapped by the viewHolder factory and passed once
 * to onCreateBinding. Each bind hands the item to the subclass's bindItems. A tap, after a
 * one-second debounce, reports the item to forItemClickListener and moves selectedPosition, then
 * rebinds the old and new rows so bindItems can draw the selection.
 */
package com.app.extension.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.extension.recyclerview.clickListeners.forItemClickListener

abstract class AbstractViewBindingAdapterSingleSelection<T, VH: RecyclerView.ViewHolder, VB: ViewBinding>(
    private val viewHolder : (VB) -> VH,
    private val bindingInflater: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> VB,
    areItemsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
    areContentsTheSameCallback: (T, T) -> Boolean? = { _, _ -> null },
    private val onCreateBinding: (VH) -> Unit = { }
) : ListAdapter<T, VH>(GenericDiffUtil(areItemsTheSameCallback, areContentsTheSameCallback)) {

    // NO_POSITION means no row is selected.
    var selectedPosition = RecyclerView.NO_POSITION

    var forItemClickListener : forItemClickListener<T>? = null
    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item is looked up by the holder's current adapter position, while the position
        // argument is passed on unchanged.
        bindItems(getItem(holder.bindingAdapterPosition), holder, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = bindingInflater.invoke(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = setViewHolder(binding)
        onCreateBinding(holder)

        holder.itemView.setOnClickListener(object :View.OnClickListener {
            // Each holder has its own listener, so the debounce applies per row; starting at 0
            // lets the first tap through.
            var lastTime = 0L
            override fun onClick(v: View) {
                val timeNow = System.currentTimeMillis()
                // Ignore clicks that follow the previous one within a second
                if (timeNow - lastTime <= 1000)
                    return
                lastTime = timeNow
                // A holder that has no adapter position, such as a row being removed, ignores the
                // tap.
                if(holder.bindingAdapterPosition == RecyclerView.NO_POSITION)
                    return
                    if (forItemClickListener != null){
                        forItemClickListener!!.forItem(
                            holder.bindingAdapterPosition,
                            getItem(holder.bindingAdapterPosition),
                            v
                        )
                    }
                // The old row is redrawn first, then the new one; tapping the selected row again
                // notifies that same position twice.
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(selectedPosition)
            }
        })
        return holder
    }

    private fun setViewHolder(binding:ViewBinding) = viewHolder(binding as VB)

    abstract fun bindItems(item: T, holder: VH, position: Int, itemCount: Int)
}
