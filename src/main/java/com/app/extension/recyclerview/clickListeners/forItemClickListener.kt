package com.app.extension.recyclerview.clickListeners

import android.view.View

/**
 * Told of a click on a row: its adapter position, its item and the clicked view.
 */
interface forItemClickListener<T> {
    fun forItem(position: Int, item: T, view: View)
}
