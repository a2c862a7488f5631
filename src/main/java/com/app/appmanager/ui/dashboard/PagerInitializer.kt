/*
 * Fills in the data for each pager page, then on the main thread hides the progress indicator and
 * passes the filled list to the callback. Each ViewData is keyed by its own index as a string:
 * page 0 holds the database apps of type INSTALL, and pages 1 and 2 start empty.
 */
package com.app.appmanager.ui.dashboard

import com.app.appmanager.enums.AppType
import com.app.generic.ViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagerInitializer(
    private val list : MutableList<ViewData>,
    private val fragment : DashboardFragment,
    private val callback : (MutableList<ViewData>)->Unit) {

    suspend fun run(){
        // Entries past index 2 get no key, so reading their page by position would find nothing.
        list.forEachIndexed { index, viewData ->
            when(index){
                0 -> viewData.put("0", ViewData.CreateListData(fragment.db.getApps(AppType.INSTALL)))
                1 -> viewData.put("1", mutableListOf<ViewData>())
                2 -> viewData.put("2", mutableListOf<ViewData>())
            }
        }
        // get back to main thread to update ui
        withContext(Dispatchers.Main){
            fragment.showProgress(false)
            callback(list)
        }
    }
}
