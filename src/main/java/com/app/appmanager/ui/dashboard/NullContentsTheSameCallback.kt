/*
 * Two-item contents callback that always returns null for any pair.
 */
package com.app.appmanager.ui.dashboard

object NullContentsTheSameCallback: (Any?, Any?) -> Nothing? {
    override fun invoke(oldItem: Any?, newItem: Any?): Nothing? = null
}
