/*
 * Sorts Appinfo items by app size, smallest first, fetching each package's size from the
 * AppManager singleton on every comparison. A non-Appinfo argument throws ClassCastException
 * before any lookup.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.model.Appinfo

import java.util.Comparator

class GetAppsSizeAscendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        model1 as Appinfo
        val size1 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model1.packageName)
        model2 as Appinfo
        val size2 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model2.packageName)
        return compareValues(size1, size2)
    }
}
