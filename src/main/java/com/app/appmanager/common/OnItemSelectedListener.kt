/*
 * Forwards each spinner selection's position to onItemResult. When the selection clears, it resets
 * ISFILTER, a flag every instance shares through the companion object.
 */
package com.app.appmanager.common

import android.content.Context
import android.view.View
import android.widget.AdapterView

abstract class OnItemSelectedListener(
    var context: Context?,
    var packageName: String?,
    var notificationTitle: String?
) : AdapterView.OnItemSelectedListener {
    companion object {
        var ISFILTER = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        ISFILTER = false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onItemResult(position)
    }

    abstract fun onItemResult(position:Int)

}
