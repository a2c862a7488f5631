/*
 * Swaps a Toolbar and a SearchView that share one frame. openSearch shows the search field, and
 * onBackPressed, the close button included, brings the toolbar back. Typed text goes to the query
 * listener together with the suggestion adapter. The listener can fill that adapter with a cursor,
 * and a tapped row is read back from that cursor for the suggestion listener.
 */
package com.app.appmanager.utility.anim

import android.app.SearchManager
import android.content.Context
import android.provider.BaseColumns
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cursoradapter.widget.SimpleCursorAdapter

/**
 * A toolbar that turns into a search field with suggestions. The suggestion cursor has the columns
 * _id and SearchManager.SUGGEST_COLUMN_TEXT_1; a tapped suggestion hands on both.
 */
class SearchAnimationToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnSearchQueryChangedListener {
        fun onSearchQueryChanged(query: String?, cursorAdapter: SimpleCursorAdapter?)
        fun onSearchSubmitted(query: String?)
        fun onSearchExpanded()
        fun onSearchCollapsed()
    }

    interface OnSuggestionListener {
        fun onSuggestionSelect(position: Int)
        fun onSuggestionClick(id: Int, text: String)
    }

    private val toolbar = Toolbar(context)
    private val searchView = SearchView(context)
    /**
     * Starts with no cursor: until a listener swaps one in, no suggestions show, and
     * onSuggestionClick returns false.
     */
    private val cursorAdapter = SimpleCursorAdapter(
        context, android.R.layout.simple_list_item_1, null,
        arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1), intArrayOf(android.R.id.text1), 0
    )
    private var queryListener: OnSearchQueryChangedListener? = null
    private var suggestionListener: OnSuggestionListener? = null

    init {
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(searchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchView.visibility = GONE
        searchView.suggestionsAdapter = cursorAdapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                queryListener?.onSearchSubmitted(query)
                // Returning false leaves SearchView's own submit handling in place after the
                // listener has run.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter goes to the listener so that it can change the cursor for the new
                // text.
                queryListener?.onSearchQueryChanged(newText, cursorAdapter)
                return true
            }
        })
        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                suggestionListener?.onSuggestionSelect(position)
                return true
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // With no cursor, or a position the cursor cannot reach, false hands the tap back
                // to SearchView's default handling.
                val cursor = cursorAdapter.cursor ?: return false
                if (!cursor.moveToPosition(position)) return false
                // getColumnIndexOrThrow throws if the cursor lacks _id or the text column; a null
                // text arrives as "".
                suggestionListener?.onSuggestionClick(
                    cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) ?: ""
                )
                return true
            }
        })
        // Closing the field collapses it the same way as a back press; the returned true tells
        // SearchView the close was handled.
        searchView.setOnCloseListener { onBackPressed() }
    }

    /**
     * Makes the inner toolbar the activity's action bar, so the activity's menu appears on it.
     */
    fun setSupportActionBar(activity: AppCompatActivity) = activity.setSupportActionBar(toolbar)

    fun setOnSearchQueryChangedListener(listener: OnSearchQueryChangedListener?) {
        queryListener = listener
    }

    fun setOnSuggestionListener(listener: OnSuggestionListener?) {
        suggestionListener = listener
    }

    fun setTitle(title: String) {
        toolbar.title = title
    }

    fun setSubTitle(subTitle: String) {
        // An empty subtitle becomes null, which removes the subtitle line instead of showing a
        // blank one.
        toolbar.subtitle = subTitle.ifEmpty { null }
    }

    fun getToolbar(): Toolbar? = toolbar

    /** Shows the search field in the toolbar's place (the search menu item). */
    fun openSearch() {
        toolbar.visibility = GONE
        searchView.visibility = VISIBLE
        // Turning off iconified expands the field so it is ready for typing straight away.
        searchView.isIconified = false
        queryListener?.onSearchExpanded()
    }

    /** Closes an open search and gives true; with no search open it gives false. */
    fun onBackPressed(): Boolean {
        if (searchView.visibility != VISIBLE) return false
        // Clearing the query also fires onQueryTextChange with "", so the listener receives an
        // empty query before onSearchCollapsed.
        searchView.setQuery("", false)
        searchView.visibility = GONE
        toolbar.visibility = VISIBLE
        queryListener?.onSearchCollapsed()
        return true
    }
}
