/*
 * Shows BaseModel items in a RecyclerView, inflating each row with data binding from the layout id
 * in the item's resId and handing the holder and item to callback to fill in. items holds the full
 * source list and filterItems the rows on screen. Positions in binding, view types and counts all
 * index filterItems. getFilter narrows items by a case-insensitive substring match on
 * searchAttribute, then swaps filterItems and redraws everything. addItems resets both lists
 * together.
 */
package com.app.appmanager.generic.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class GenericAdapter<T : BaseModel>(
    var items: List<T>,
    val callback: (ItemViewHolder, T) -> Unit,
    val itemClick: (T) -> Unit = {}
) :
    RecyclerView.Adapter<GenericAdapter.ItemViewHolder>(), Filterable {
    // Rows currently displayed; starts as the same list as items until a filter or addItems
    // replaces it.
    var filterItems: List<T> = mutableListOf()

    init {
        filterItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is the resId returned by getItemViewType, so each item picks its own layout.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The listener captures the position at bind time and looks it up in filterItems when
        // clicked.
        holder.itemView.setOnClickListener {
            itemClick.invoke(filterItems[position])
        }
        callback(holder, filterItems[position])
    }

    override fun getItemViewType(position: Int): Int {
        return filterItems[position].resId ?: -1
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    // Replaces the source and the shown list, so a later filter starts from the new items.
    fun addItems(arrayList: ArrayList<T>) {
        this.items = arrayList
        this.filterItems = arrayList
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    //Filter
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query becomes the text "null" here, not an empty string.
                val search: String = charSequence.toString()

                // An empty query shows every item again. This runs on a background thread, so the
                // shown list changes only in publishResults.
                val filteredItems = if (search.isEmpty()) {
                    items
                } else {
                    var filteredList = mutableListOf<T>()
                    items.forEach { model ->
                        model.searchAttribute?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT))?.apply {
                            if(this){
                                filteredList.add(model)
                            }
                        }
                    }
                    if (filteredList.isEmpty()) { filteredList = mutableListOf() }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Filter delivers this on the main thread, so the shown list is swapped only here.
                filterItems = filterResults?.values as MutableList<T>
                notifyDataSetChanged()
            }
        }
    }


    // Keeps the generic binding so callback can set the row's variables.
    class ItemViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
