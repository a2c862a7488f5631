/*
 * Takes an old and new item, ignores both, and always returns null.
 */
package com.app.appmanager.ui.dashboard

object DefaultItemsTheSameCallback : Function2<Any?, Any?, Void?> {
    override fun invoke(oldItem: Any?, newItem: Any?): Void? = null
}
