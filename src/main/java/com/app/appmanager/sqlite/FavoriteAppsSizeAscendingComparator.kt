/*
 * Sorts Appinfo items by app size, smallest first. Each comparison asks the AppManager singleton
 * for both packages' sizes, so a sort of n items calls getAppSize many times, often for the same
 * package.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.model.Appinfo

import java.util.Comparator

class FavoriteAppsSizeAscendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        model1 as Appinfo
        // Sizes are looked up fresh here rather than read from Appinfo, so the order follows
        // AppManager's current answer.
        val size1 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model1.packageName)
        model2 as Appinfo
        val size2 = AppManager.getInstance(MyApplication.applicationContext()).getAppSize(model2.packageName)
        return compareValues(size1, size2)
    }
}
