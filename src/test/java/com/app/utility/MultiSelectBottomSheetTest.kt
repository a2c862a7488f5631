/*
 * Opens MultiSelectBottomSheet from an activity with a JSON array of items keyed by "id" and
 * labelled by "name". It then checks the list, the search hint, filtering and the selection sent
 * back through CallbackListener. The sheet is added under the tag passed in ("people", "nobody"),
 * so each test idles the main looper and finds it by that tag. The empty case uses the shorter
 * showMultiSelect overload, which takes no preselection and no separator.
 */
package com.app.utility

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.AppStateRule
import com.app.example.DragAndDropActivity
import com.app.extension.R
import com.app.generic.CallbackListener
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: JSON items listed by name, search, preselection, and the chosen items coming back. */
@RunWith(RobolectricTestRunner::class)
class MultiSelectBottomSheetTest {

    @get:Rule
    val appState = AppStateRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast fails the test if the text is not a JSON array.
     */
    private fun json(text: String) = JsonParser.parseString(text) as JsonArray

    @Test
    fun listsFiltersAndReturnsThePreselectedItems() {
        val activity = Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get()
        val items = json("""[{"id":1,"name":"Ada"},{"id":2,"name":"Alan"},{"id":3,"name":"Grace"}]""")
        // The anonymous subclass keeps returnAsJsonArray as it was when the sheet called back.
        val chosen = object : CallbackListener() {
            var selected: JsonArray? = null
            override fun callback() {
                selected = returnAsJsonArray
            }
        }
        // The preselection lists only {"id":3}, matched against items through the "id" field, so
        // Grace starts out chosen.
        MultiSelectBottomSheet.showMultiSelect(activity, items, json("""[{"id":3}]"""), "id", "name", "people", ", ", chosen)
        idle()
        val view = activity.supportFragmentManager.findFragmentByTag("people")!!.requireView()
        val rows = view.requireViewById<RecyclerView>(R.id.rv_tourists)
        assertEquals(3, rows.adapter!!.itemCount)
        // The hint is expected to be built from the first item's name.
        assertEquals("e.g. Ada", view.requireViewById<EditText>(R.id.et_search).hint.toString())

        // "al" leaves one row: Ada has no match, "Alan" matches only when case is ignored, and
        // Grace has no match.
        view.requireViewById<EditText>(R.id.et_search).setText("al")
        assertEquals(1, rows.adapter!!.itemCount)

        // Grace was preselected and comes back without being touched.
        view.requireViewById<android.view.View>(R.id.btn_select).performClick()
        // With a single item chosen, the expected text is the bare name, so the separator does not
        // appear.
        assertEquals("Grace", chosen.string1)
        // Grace is hidden by the "al" filter yet still returned, so filtering must not drop a
        // selection.
        assertEquals(1, chosen.selected!!.size())
        assertEquals("Grace", chosen.selected!![0].asJsonObject["name"].asString)
    }

    @Test
    fun anEmptyListShowsAnEmptySheet() {
        val activity = Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get()
        // An empty item array must still show the sheet, with zero rows.
        MultiSelectBottomSheet.showMultiSelect(activity, JsonArray(), "id", "name", "nobody", CallbackListener())
        idle()
        val view = activity.supportFragmentManager.findFragmentByTag("nobody")!!.requireView()
        assertEquals(0, view.requireViewById<RecyclerView>(R.id.rv_tourists).adapter!!.itemCount)
    }
}
