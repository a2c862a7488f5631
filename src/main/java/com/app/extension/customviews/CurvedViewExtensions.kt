/*
 * Paints a ViewGroup's background as the lower half of an oval, filled with a diagonal two-colour
 * gradient. curveIt takes its size and colours from a CurvedView, and getRectCoordinates supplies
 * the oval's bounds for the chosen curvature.
 */
@file:JvmName("CurvedViewKt")

package com.app.extension.customviews

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat

fun ViewGroup.curveIt(curvedView: CurvedView) {
	// The work is posted so that it runs after layout has set measured sizes. Both must be
	// nonzero, since createBitmap rejects empty dimensions.
	post {
		val paintObj = Paint()
		val viewWidth = this.measuredWidth
		val viewHeight = this.measuredHeight
		// Fixes the height at its measured value, so the new background, which is exactly that
		// size, does not resize the view.
		layoutParams.height = viewHeight
		val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val rect = getRectCoordinates(viewWidth, viewHeight, curvedView.curvature)
		paintObj.style = Paint.Style.FILL
		paintObj.shader = LinearGradient(
			0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(),
			ContextCompat.getColor(this.context, curvedView.startColor),
			ContextCompat.getColor(this.context, curvedView.endColor),
			Shader.TileMode.CLAMP
		)
		val bitmapDrawable = BitmapDrawable(this.resources, bitmap)
		// Angles start at three o'clock and sweep clockwise, so 0 to 180 degrees with useCenter
		// fills the oval's lower half.
		canvas.drawArc(rect, 0f, 180f, true, paintObj)
		this.background = bitmapDrawable
		this.requestLayout()
	}
}

/** This function returns the coordinates for drawing an arc with the help of view width,
 * view height and curvature level to get the curved view.
 *
 * */
fun getRectCoordinates(
	viewWidth: Int,
	viewHeight: Int,
	curvature: CurvedView.Curvature
): RectF {

	// A wider oval gives a flatter edge. For width 100, height 50 and MEDIUM, the bounds are -200,
	// -100, 300, 50: the arc's lowest point touches the view's bottom.
	val left = -when (curvature) {
		CurvedView.Curvature.HIGH -> 1f
		CurvedView.Curvature.MEDIUM -> 2f
		CurvedView.Curvature.LOW -> 3f
	} * viewWidth
	val top = -2 * viewHeight
	val right = viewWidth + -1 * left
	val bottom = viewHeight
	return RectF(left, top.toFloat(), right, bottom.toFloat())
}
