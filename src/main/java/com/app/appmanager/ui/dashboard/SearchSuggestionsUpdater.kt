/*
 * Rebuilds the search suggestions from the fragment's suggestion list, then hands the new cursor
 * to the cursor adapter on the main thread. Each app whose label contains the query, ignoring
 * case, becomes a row of its id and label. Apps with a null label never match.
 */
package com.app.appmanager.ui.dashboard

import android.app.SearchManager
import android.database.MatrixCursor
import android.provider.BaseColumns
import androidx.cursoradapter.widget.SimpleCursorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSuggestionsUpdater(
    private val query : String?,
    private val fragment: DashboardFragment,
    private val cursorAdapter : SimpleCursorAdapter?
){

    suspend fun run(){
        // CursorAdapter needs the _ID column. A null query leaves this cursor empty, which clears
        // the suggestions.
        val cursor = MatrixCursor(arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1))
        // search from results and get the set of app names
        query?.let { query ->
            fragment.suggestions.filter { appInfo ->
                appInfo.labelName?.contains(query, true) == true
            }.forEach {
                cursor.run {
                    addRow(arrayOf(it.id, it.labelName))
                }
            }
        }
        // get back to main thread to change cursor
        withContext(Dispatchers.Main){
            // changeCursor closes the previous cursor, so each run replaces the old one.
            cursorAdapter?.changeCursor(cursor)
            cursorAdapter?.notifyDataSetChanged()
        }
    }
}
