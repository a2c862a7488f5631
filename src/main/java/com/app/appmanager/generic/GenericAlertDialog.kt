/*
 * Builds and shows alert dialogs from static helpers. Most helpers build and show a dialog in one
 * call and do nothing, or return null, when the context is null. showEmptyPage inflates a
 * caller-supplied layout into a dialog that lets touches through to the page behind it. That
 * dialog is kept in the shared alertDialog field, so only one is open at a time and
 * emptyPageDismiss can close it later.
 */
package com.app.appmanager.generic

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.appmanager.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GenericAlertDialog {

    companion object {
        /**
         * Returns the dialog already on screen, or null when there is no context to build it with.
         */
        fun showAlert(context: Context?, title: String, message: String): AlertDialog? {
            context?.let {
                return MaterialAlertDialogBuilder(context)
                    .setTitle(title).setMessage(message)
                    .show()
            }
            return null
        }

        fun showAlert(
            context: Context?,
            title: String,
            message: String,
            positiveBtn: String,
            onClickListener: DialogInterface.OnClickListener
        ) {
            context?.let {
                MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveBtn, onClickListener)
                    .show()
                    .setCancelable(false)

            }
        }

        fun showListAlert(context: Context, title: String, callback: (Int) -> Unit = {}, vararg items: String) {
                MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setItems(items) { di, i ->
                        callback(i)
                    }.show()
        }
        fun showSingleChoiceListAlert(context: Context, title: String, callback: (Int) -> Unit = {}, checkedItem: Int, vararg items: String) {
            MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem) { di, i -> di.dismiss(); callback(i) }.show()
        }


        /**
         * Holds only the most recent empty-page dialog. A second showEmptyPage dismisses and
         * replaces it, so emptyPageDismiss closes the one shown.
         */
        var alertDialog: AlertDialog? = null
        fun showEmptyPage(
            context: Context?,
            layoutid: Int,
            height: Int,
            title: String,
            message: String,
            positiveBtn: String,
            onClickListener: DialogInterface.OnClickListener
        ) {
            context?.let {


                val builder = AlertDialog.Builder(context, R.style.DialogTheme)
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val view: View? = inflater.inflate(layoutid, null)
                val imageView = view?.findViewById<ImageView>(R.id.iv_empty_icon)
                val txt_title = view?.findViewById<TextView>(R.id.tv_empty_title)
                val txt_subtitle = view?.findViewById<TextView>(R.id.tv_empty_sub_title)
                val button = view?.findViewById<Button>(R.id.btn_empty)
                // Calls the listener with a null dialog and which = 0 and does not dismiss, so the
                // listener must call emptyPageDismiss itself.
                button?.setOnClickListener {
                    onClickListener.onClick(null, 0)
                }
                val container = view?.findViewById<LinearLayout>(R.id.container)
                val layout_param = container?.layoutParams
                // Height in pixels for the container; if it has no layout params, this and the
                // next line change nothing.
                layout_param?.height = height
                container?.layoutParams = layout_param
                txt_title?.let {
                    txt_title.text = title
                }
                txt_subtitle?.let {
                    txt_subtitle.text = message
                }
                // Closes any earlier empty-page dialog before the field is overwritten, so it
                // cannot be left open with no reference.
                alertDialog?.dismiss()
                alertDialog = builder.create()
                alertDialog?.setView(view)
                builder.setCancelable(true)
                var lp = alertDialog?.window?.attributes
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // NOT_TOUCH_MODAL passes touches outside the dialog window to the windows behind
                // it, and clearing DIM_BEHIND leaves that page undimmed.
                alertDialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                );
                alertDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


                alertDialog?.show()
                // The full-width, wrap-height attributes from lp are set on the window once it is
                // shown.
                alertDialog?.window?.setAttributes(lp)
                // Transparent window background, so only the inflated layout is drawn.
                alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        fun emptyPageDismiss() {
            alertDialog?.let {
                it.dismiss()
            }
            // Cleared so a later call does nothing and the old dialog is not held.
            alertDialog = null
        }
    }
}
