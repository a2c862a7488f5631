package com.app.appmanager.utility.anim.neonprogressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The spinning progress view of the screens' progress overlay.
 */
class MaterialNeonProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleLarge)
