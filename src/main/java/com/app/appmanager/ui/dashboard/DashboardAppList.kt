/*
 * Loads the app list for a dashboard page on the IO dispatcher and delivers it to onChange on the
 * main thread.
 */
package com.app.appmanager.ui.dashboard

import androidx.lifecycle.lifecycleScope
import com.app.appmanager.enums.AppType
import com.app.generic.ViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DashboardFragment.getAppListWithPosition(page: Int, onChange: (List<ViewData>) -> Unit) {
    var apps: List<ViewData> = mutableListOf()
    lifecycleScope.launch(Dispatchers.IO) {
        // Page 0 loads installed apps, 1 system apps and 2 favorites; any other page leaves apps
        // as the empty list, which onChange still receives.
        when (page) {
            0 -> apps = ViewData.CreateListData(db.getApps(AppType.INSTALL))
            1 -> apps = ViewData.CreateListData(db.getApps(AppType.SYSTEM))
            2 -> apps = ViewData.CreateListData(db.getFavoriteApps())
        }
        withContext(Dispatchers.Main) {
            onChange(apps)
        }
    }
}
