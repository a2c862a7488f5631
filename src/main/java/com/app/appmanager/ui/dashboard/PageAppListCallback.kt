package com.app.appmanager.ui.dashboard

/**
 * PageSelectedListener's name for AppListSubmitter: submits a loaded list into the adapter of its
 * page.
 */
typealias PageAppListCallback = AppListSubmitter
