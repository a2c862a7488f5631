package com.app.extension.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the drawable through Glide; a null drawable clears the image.
 */
fun ImageView.loadImageResource(drawable: Drawable?) {
    Glide.with(this).load(drawable).into(this)
}
