/*
 * Loads page 0 of a ViewBuilder with File items. After two files, both rows use item_folder. After
 * the page is loaded again with other files, the base ids are "0" and "1", one per position.
 */
package com.app.appmanager.generic

import com.app.appmanager.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** The pages behind the backup grids: files carry no unique key. */
class ViewBuilderTest {

    @Test
    fun itemsWithoutAKeyGetRowsOfTheirOwnWhenAPageIsLoadedAgain() {
        val builder = ViewBuilder().SubPage(0, mutableListOf<File>(), R.layout.item_folder)
            .SubPage(0, mutableListOf(File("Notes"), File("Camera")), R.layout.item_folder)
        assertEquals(listOf(R.layout.item_folder, R.layout.item_folder), builder.getPage(0)!!.map { it.resId })
        builder.SubPage(0, mutableListOf(File("Maps"), File("Notes")), R.layout.item_folder)
        // Notes is in both loads, yet it still gets the id of its position.
        assertEquals(listOf("0", "1"), builder.getPage(0)!!.map { it.baseId })
    }
}
