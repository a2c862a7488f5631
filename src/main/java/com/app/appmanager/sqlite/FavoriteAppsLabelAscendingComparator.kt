/*
 * Sorts Appinfo items by labelName, A before Z. compareValues puts null labels first, and a
 * non-Appinfo argument throws ClassCastException.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.model.Appinfo

import java.util.Comparator

class FavoriteAppsLabelAscendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        model1 as Appinfo;
        model2 as Appinfo;
        return compareValues(model1.labelName, model2.labelName)
    }
}
