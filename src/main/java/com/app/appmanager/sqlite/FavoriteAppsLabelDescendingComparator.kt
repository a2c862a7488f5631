/*
 * Sorts Appinfo items by labelName, Z before A, by swapping the arguments to compareValues. This
 * puts null labels last, and a non-Appinfo argument throws ClassCastException.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.model.Appinfo

import java.util.Comparator

class FavoriteAppsLabelDescendingComparator<T> : Comparator<Any> {
    override fun compare(model1: Any?, model2: Any?): Int {
        model1 as Appinfo;
        model2 as Appinfo;
        return compareValues(model2.labelName, model1.labelName)
    }
}
