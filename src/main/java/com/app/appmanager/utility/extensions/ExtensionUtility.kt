/*
 * Context extensions that give the user short feedback. Two of them wrap Toast with short and long
 * durations. tooltip inflates a text layout into a PopupWindow that drops down from an anchor
 * view. Each call builds and shows its own toast or popup, and nothing is kept between calls.
 */
package com.app.appmanager.utility.extensions

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.app.appmanager.R

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.tooltip(anchorView: View, text: String){
    val pw = PopupWindow(this)

    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflated with a null parent, so the root's own layout params are dropped and the popup's
    // WRAP_CONTENT size below decides its size.
    val popUpView = inflater.inflate(R.layout.tooltip_content, null)
    popUpView.findViewById<TextView>(R.id.tooltip_tv).text = text
    pw.contentView = popUpView
    pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    pw.width = ViewGroup.LayoutParams.WRAP_CONTENT
    pw.isOutsideTouchable = true
    pw.isFocusable =true
    pw.setBackgroundDrawable(null)

    // The overload that takes a gravity exists from API 19 on and aligns the popup to the anchor's
    // end edge. Older versions use the default start-aligned drop-down.
    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
        pw.showAsDropDown(anchorView,0,0,Gravity.END)
    } else {
        pw.showAsDropDown(anchorView,0,0)
    }
}
