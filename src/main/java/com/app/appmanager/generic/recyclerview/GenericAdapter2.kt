/*
 * A filterable, data-bound list like GenericAdapter, but built on ListAdapter, so rows come from
 * currentList and updates go through DiffUtil via submitList. Rows are the same item when baseId
 * matches and unchanged when equals holds. submitList also records what was submitted in
 * filterItems. The filter narrows items by a case-insensitive searchAttribute match and resubmits
 * the result. Each bind passes callback whatever the item's copy() returns, not the list's own
 * instance.
 */
package com.app.appmanager.generic.recyclerview

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import java.util.Locale

class GenericAdapter2<T : BaseModel>(
    var items: List<T>,
    val callback: (ItemViewHolder, T) -> Unit,
    val itemClick: (T) -> Unit = {}
) :
    ListAdapter<T, GenericAdapter2.ItemViewHolder>(BaseModelDiffCallback<T>()), Filterable {
    // Last list handed to submitList or produced by the filter; rows themselves are read from
    // currentList.
    var filterItems: List<T> = mutableListOf()

    init {
        filterItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The item is looked up in currentList at click time, at the row's position then.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let(itemClick)
        }
        // The result of copy() is cast back to T before callback gets it.
        callback(holder, currentList[position].copy() as T)
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of currentList yields -1 instead of throwing.
        return currentList.getOrNull(position)?.resId ?: -1
    }

    class ItemViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class BaseModelDiffCallback<T : BaseModel> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Identity by baseId lets DiffUtil treat an edited item as a move or change, not as a
            // removal plus an insert.
            return oldItem.baseId == newItem.baseId
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    // Both lists are fresh copies, so later changes to the caller's list do not alter filterItems
    // or currentList.
    override fun submitList(list: MutableList<T>?) {
        this.filterItems = list?.toMutableList() ?: mutableListOf()
        super.submitList(list?.toList())
    }

    // Appends the toString of each field declared on the item's runtime class that carries
    // annotationClass. Inherited fields are not included. A field holding null appends the text
    // "null", because a nullable String added to a String prints it. Returns null when nothing was
    // appended or the item is null.
    private fun <T> getAnnotationValue(item: T?, annotationClass: Class<out Annotation>): String? {
        var result = ""
        if (item == null) return null
        val memberFields = listOfNotNull(
            *item.javaClass.declaredFields
        )

        memberFields
            .filter { field: Field ->
                field.isAnnotationPresent(annotationClass)
            }.forEach { field: Field ->
                field.isAccessible = true
                result += field[item]?.toString()
            }
        return result.ifEmpty { null }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val search: String = charSequence.toString()
                Log.i("Test", "performFiltering search: $search")
                filterItems = if (search.isEmpty()) {
                    items
                } else {
                    var filteredList = mutableListOf<T>()
                    // Matching always starts from items, so narrowing a query and then widening it
                    // can bring back rows the earlier filter dropped.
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
                filterResults.values = filterItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                Log.i("Test", "publishResults search: ")
                filterItems = filterResults?.values as MutableList<T>
                Log.i("Test", "publishResults size:${filterItems.size}")
                // submitList copies this list again before passing it to ListAdapter, which diffs
                // it against currentList.
                submitList(filterItems.toMutableList())
            }
        }
    }
}
