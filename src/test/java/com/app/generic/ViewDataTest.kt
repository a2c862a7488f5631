/*
 * Checks that ViewData reads a JSON string into plain values, nested items and lists, and writes
 * back a JSON tree equal to the source. It also checks that an empty nested item is dropped when
 * written out, and that a request built without a body keeps null data. Two further checks cover
 * flattening JSON into a map under a key prefix and turning a list of objects into a
 * search-suggestions cursor. Only the shared json string feeds more than one test.
 */
package com.app.generic

import android.app.SearchManager
import android.provider.BaseColumns
import com.app.appmanager.AppStateRule
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: ViewData between JSON, maps and lists, nested ones too, and the suggestions cursor. */
@RunWith(RobolectricTestRunner::class)
class ViewDataTest {

    @get:Rule
    val appState = AppStateRule()

    /**
     * Holds one of each kind (string, whole number, fraction, nested object, array of objects), so
     * each getter has a field to read.
     */
    private val json = """{"name":"Ada","age":36,"score":9.5,"team":{"lead":"Grace"},"langs":[{"name":"Kotlin"},{"name":"Java"}]}"""

    @Test
    fun jsonBecomesViewDataWithNestedItemsAndGoesBack() {
        val data = ViewData.CreateData(json)
        assertEquals("Ada", data.get("name"))
        assertEquals(36, data.getAsInt("age"))
        assertEquals(9.5f, data.getAs<Float>("score"))
        assertEquals("Grace", data.getAsData("team")!!.get("lead"))
        assertEquals(listOf("Kotlin", "Java"), data.getAsList("langs")!!.map { it.get("name") })

        // Parsed trees are compared rather than text, so key order and spacing don't matter; only
        // the values must survive the round trip.
        assertEquals(JsonParser.parseString(json), data.getAsJsonObjectProp())
    }

    @Test
    fun anEmptyNestedItemIsLeftOutOfTheJsonAndTheRestStays() {
        // The empty ViewData under "team" is expected to vanish from the output while "name" is
        // kept.
        val data = ViewData().put("name", "Ada").put("team", ViewData())
        assertEquals(JsonParser.parseString("""{"name":"Ada"}"""), data.getAsJsonObjectProp())
    }

    @Test
    fun createRequestWithoutABodyHasNoData() {
        val request = ViewData.createRequest(2, "phone", null)
        assertEquals(2, request.LanguageId)
        assertEquals("phone", request.MobilInformation)
        assertNull(request.data)
    }

    @Test
    fun convertJSONtoHashMapKeepsNestedObjectsAndArraysUnderThePrefix() {
        val map = HashMap<String, Any?>()
        // The prefix is expected only on top-level keys: the nested object stays a map keyed
        // plainly ("lead"), and the array becomes a list of such maps.
        ViewData.convertJSONtoHashMap(map, JsonParser.parseString(json).asJsonObject, "p.")
        assertEquals("Ada", map["p.name"])
        assertEquals("Grace", (map["p.team"] as Map<*, *>)["lead"])
        assertEquals(listOf("Kotlin", "Java"), (map["p.langs"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    /**
     * convertToCursor is expected to take the _ID from id and the suggestion text from the
     * property named in the column array, here labelName.
     */
    private class App(val id: Int, val labelName: String)

    @Test
    fun convertToCursorGivesIdAndSuggestionText() {
        /**
         * use closes the cursor even when an assertion fails. Position 1 is the second app, so the
         * row must read id 9 and "Mail".
         */
        ViewData.convertToCursor(listOf(App(7, "Maps"), App(9, "Mail")), arrayOf("labelName")).use { cursor ->
            assertEquals(2, cursor.count)
            cursor.moveToPosition(1)
            assertEquals(9, cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID)))
            assertEquals("Mail", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
        }
    }
}
