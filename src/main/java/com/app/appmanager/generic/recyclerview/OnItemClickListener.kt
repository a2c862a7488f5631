/*
 * Callback contract reporting a clicked row's position together with its view.
 */
package com.app.appmanager.generic.recyclerview

import android.view.View

interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}
