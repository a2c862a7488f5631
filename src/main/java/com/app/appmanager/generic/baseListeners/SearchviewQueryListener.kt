/*
 * Adapts SearchView's query listener so subclasses only handle text changes; both callbacks return
 * false, which leaves the SearchView's default handling in place.
 */
package com.app.appmanager.generic.baseListeners

import androidx.appcompat.widget.SearchView

abstract class SearchviewQueryListener : SearchView.OnQueryTextListener {
    //textchange
    abstract fun onTextChange(newText: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onTextChange(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
