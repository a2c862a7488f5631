/*
 * Shows pager models as RecyclerView pages with a layout chosen per item: each model's resId is
 * both the view type and the data-binding layout that gets inflated. The callback fills the views,
 * taps go to itemClick, and ListAdapter diffs each submitted list asynchronously.
 */
package com.app.appmanager.generic.viewpager

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages are read from currentList, which only submitList fills, so the items given here show
 * nothing by themselves.
 */
class GenericListAdapter<T: BasePagerModel>(
    var mContext: Context?,
    var items: List<T>,
    val callback: (viewHolder: ItemViewHolder, item: T?, position: Int?) -> Unit,
    val itemClick: (item: T) -> Unit = {}
) :
    ListAdapter<T, GenericListAdapter.ItemViewHolder>(PagerModelDiffCallback<T>()) {

    class ItemViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var filterItems: List<T> = ArrayList()

    class PagerModelDiffCallback<T : BasePagerModel> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean { return oldItem.baseID == newItem.baseID }

        /**
         * Pages match by baseID, and their contents count as unchanged only when dataList is
         * non-null and equal and tabText matches, so a null dataList always rebinds the page.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            Log.i("GenericListAdapter", "state: ${oldItem.dataList?.equals(newItem.dataList) == true && oldItem.tabText == newItem.tabText}", )

            return oldItem.dataList?.equals(newItem.dataList) == true && oldItem.tabText == newItem.tabText
        }

    }

    init {
        filterItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is the item's resId, so it must name a data-binding layout; attachToParent is
        // false because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The row's position at click time, as rows can move without being bound again.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let(itemClick)
        }
        // The callback must fill the binding's views; the item passed here is never null.
        callback(holder, currentList[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].resId
    }

    // Submits a fresh copy so the differ always receives a new list instance
    override fun submitList(list: List<T>?) {
        super.submitList(list?.map { it }?.toMutableList()?.toList())
    }
}
