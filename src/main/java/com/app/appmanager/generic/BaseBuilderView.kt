/*
 * Contract for screen builders covering setup, observers, paging, UI population, progress, toolbar
 * and native ads; it declares methods only and enforces no call order.
 */
package com.app.appmanager.generic

import android.os.Bundle

interface BaseBuilderView {
    fun observers()
    fun init()


    fun changePage(position:Int)
    fun clearUi()

    fun populateUI(savedInstanceState: Bundle?)
    fun populateView()
    fun onLoading()
    fun showProgress(visible: Boolean)
    fun buildToolbar()
    fun loadNativeAds()
    fun loadNativeAds(count:Int)
    fun loadedNativeAds()
    fun initAds()
}
