/*
 * Draws a dashed line through the middle of the view, either horizontal or vertical. The dash
 * length, gap, thickness, colour and orientation are read from XML attributes once in the
 * constructor and baked into a stroke Paint. onDraw only chooses the axis from the stored
 * orientation.
 */
package com.app.extension.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.app.extension.R

open class DividerView : View {

	/**
	 * Any value other than ORIENTATION_HORIZONTAL draws vertically, because onDraw checks only
	 * that constant.
	 */
	private var orientation = ORIENTATION_HORIZONTAL
	private val mPaint: Paint

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		// These defaults are raw pixels, used unchanged when an attribute is absent.
		var gapWidth = 5
		var dashWidth = 5
		var dashThickness = 3
		var color = Color.BLACK
		val typedArray = context.theme
			.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
		try {
			gapWidth = typedArray.getDimensionPixelSize(
				R.styleable.DividerView_dashGap,
				gapWidth
			)
			dashWidth = typedArray.getDimensionPixelSize(
				R.styleable.DividerView_dashLength,
				dashWidth
			)
			dashThickness = typedArray.getDimensionPixelSize(
				R.styleable.DividerView_dashThickness,
				dashThickness
			)
			color = typedArray.getColor(R.styleable.DividerView_color, color)
			orientation = typedArray.getInt(
				R.styleable.DividerView_orientation,
				ORIENTATION_HORIZONTAL
			)
		} finally {

			// release the TypedArray so that it can be reused.
			typedArray.recycle()
		}
		mPaint = Paint()
		mPaint.isAntiAlias = true
		mPaint.color = color
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeWidth = dashThickness.toFloat()
		// The pattern alternates dash length on and gap off, starting at phase 0. With the
		// defaults, 5 on and 5 off, a 100-pixel line shows ten dashes.
		mPaint.pathEffect =
			DashPathEffect(floatArrayOf(dashWidth.toFloat(), gapWidth.toFloat()), 0f)
	}

	override fun onDraw(canvas: Canvas) {
		if(orientation == ORIENTATION_HORIZONTAL) {
			// The stroke is centred on this line, so its thickness spreads equally above and below
			// the middle.
			val y: Float = height * .5f
			canvas.drawLine(0f, y, width.toFloat(), y, mPaint)
		} else {
			val x: Float = width * .5f
			canvas.drawLine(x, 0f, x, height.toFloat(), mPaint)
		}
	}

	companion object {
		const val ORIENTATION_HORIZONTAL = 0
		const val ORIENTATION_VERTICAL = 1
	}
}
