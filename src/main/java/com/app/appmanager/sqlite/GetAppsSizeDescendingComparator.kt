package com.app.appmanager.sqlite

import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.model.Appinfo

import java.util.Comparator

/**
 * Sorts Appinfo items by app size, largest first: model2's size is fetched before model1's and
 * passed first to compareValues, which reverses the order.
 */
class GetAppsSizeDescendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        model2 as Appinfo
        val size2 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model2.packageName)
        model1 as Appinfo
        val size1 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model1.packageName)
        return compareValues(size2, size1)
    }
}
