/*
 * Saves a favorite toggle for one app, then shows it in the given RecyclerView's list. The
 * database write runs in the caller's context; the list is edited on Main.
 */
package com.app.appmanager.ui.dashboard

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.model.Appinfo
import com.app.extension.common.then
import com.app.generic.ViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardFragment.updateFavorite(
    appinfo: Appinfo,
    rvItem: RecyclerView,
    model: ViewData,
    childPosition: Int
) {
    db.updateFavoriteAppData(appinfo.id)
    withContext(Dispatchers.Main) {
        val adapter = (rvItem.adapter as ListAdapter<ViewData, *>)
        // A new list is needed because ListAdapter ignores a submitList call that passes its
        // current list instance.
        val mutableList = adapter.currentList.toMutableList()
        val itemUpdated = model.copy(Appinfo::class.java)
        // Toggle the favorite flag: 0 becomes 1, anything else becomes 0
        (itemUpdated.data as Appinfo).isFavorite = ((itemUpdated.data as Appinfo).isFavorite == 0).then(1) ?: 0
        // childPosition must be inside currentList, or set throws IndexOutOfBoundsException.
        mutableList[childPosition] = itemUpdated
        (rvItem.adapter as ListAdapter<ViewData, *>)
            .submitList(mutableList)
    }
}
