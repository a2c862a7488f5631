/*
 * Sorts Appinfo items by lastModified, newest first, by passing the arguments to compareValues in
 * swapped order.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.model.Appinfo

import java.util.Comparator

class FavoriteAppsModifiedDescendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        return compareValues((model2 as Appinfo).lastModified, (model1 as Appinfo).lastModified)
    }
}
