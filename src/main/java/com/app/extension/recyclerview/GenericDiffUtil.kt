package com.app.extension.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * ItemCallback built from two callbacks. A callback that answers null falls back to equals.
 */
class GenericDiffUtil<T>(
    private val areItemsTheSameCallback: (T, T) -> Boolean?,
    private val areContentsTheSameCallback: (T, T) -> Boolean?
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        areItemsTheSameCallback(oldItem, newItem) ?: (oldItem == newItem)

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        areContentsTheSameCallback(oldItem, newItem) ?: (oldItem == newItem)
}
