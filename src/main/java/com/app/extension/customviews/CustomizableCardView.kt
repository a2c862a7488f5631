/*
 * Card whose child layout is inflated in a property initializer, then filled with an icon, title
 * and content read from XML attributes.
 */
package com.app.extension.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.app.extension.R
import com.app.extension.databinding.CustomizableCardViewBinding
import com.google.android.material.card.MaterialCardView

@SuppressLint("RtlHardcoded")
class CustomizableCardView : MaterialCardView {

	/**
	 * Property initializers run before the secondary constructor bodies, so the children exist
	 * when initView binds them. With this as root, the result is the card itself.
	 */
	private val view: View = inflate(context, R.layout.customizable_card_view, this)

	/**
	 * Each call binds anew, looking up the children by id.
	 */
	fun getBinding() = CustomizableCardViewBinding.bind(view)

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		initView(attrs)
	}

	private fun initView(attrs: AttributeSet?) {
		// With no attributes nothing is set. Attributes that are absent yield null, which clears
		// the image and the texts.
		attrs?.run {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizableCardView)
			try {
				getBinding().image.setImageDrawable(
					typedArray.getDrawable(
						R.styleable.CustomizableCardView_ic_icon
					)
				)
				getBinding().title.text = typedArray.getString(R.styleable.CustomizableCardView_ic_title)
				getBinding().content.text =
					typedArray.getString(R.styleable.CustomizableCardView_ic_content)
			} finally {
				// Recycled in finally, so the array is released even if a setter throws.
				typedArray.recycle()
			}
		}
	}
}
