/*
 * Sorts Appinfo items by lastModified, oldest first. compareValues places null values first, and
 * the casts reject non-Appinfo arguments.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.model.Appinfo

import java.util.Comparator

class FavoriteAppsModifiedAscendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        return compareValues((model1 as Appinfo).lastModified, (model2 as Appinfo).lastModified)
    }
}
