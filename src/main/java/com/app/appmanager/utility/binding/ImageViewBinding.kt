package com.app.appmanager.utility.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap

fun ImageView.loadImage(@DrawableRes resId: Int) {
    setImageResource(resId)
}

/** Shows the drawable cropped to a circle (one with no size of its own as it is); null clears it. */
fun ImageView.loadCircleDrawable(drawable: Drawable?) {
    setImageDrawable(drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }?.let {
        RoundedBitmapDrawableFactory.create(resources, it.toBitmap()).apply { isCircular = true }
    } ?: drawable)
}
