/*
 * Builds the custom views of the extension module in a DragAndDropActivity under Robolectric,
 * mostly from attribute sets made with Robolectric.buildAttributeSet, and checks what each shows
 * or draws. RectangleButton is checked for its title and icon visibility, click forwarding from
 * its card, an XML onClick name, and a progress state that blanks the title and adds a view with
 * id shade to the root. DividerView is drawn onto a recording Canvas, CurvedView's rectangle maths
 * and curveIt's bitmap background are checked, and the keyboard binding is inflated to check its
 * keys resolve.
 */
package com.app.generic

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.appmanager.AppStateRule
import com.app.example.DragAndDropActivity
import com.app.extension.R
import com.app.extension.customviews.CurvedView
import com.app.extension.customviews.CustomizableCardView
import com.app.extension.customviews.DividerView
import com.app.extension.customviews.curveIt
import com.app.extension.customviews.getRectCoordinates
import com.app.extension.databinding.KeyboardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J24: RectangleButton, CustomizableCardView, DividerView, CurvedView and the keyboard's binding. */
@RunWith(RobolectricTestRunner::class)
class ControlsTest {

    @get:Rule
    val appState = AppStateRule()

    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get() }

    @Test
    fun rectangleButtonShowsItsAttributesSwapsInProgressShadesAndClicks() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Save")
            .addAttribute(R.attr.left_icon, "@drawable/ic_circle_plus_blue")
            .build()
        val button = RectangleButton(activity, attrs)
        // The button is added to a container in the activity so that its rootView reaches the
        // activity's window, where the shade view is looked for below.
        activity.requireViewById<ViewGroup>(R.id.container2).addView(button)
        val binding = button.rectangleButtonBinding
        assertEquals("Save", binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.ivLeftIcon.visibility)
        // Only left_icon is set, so the left icon shows while the right one stays invisible.
        assertEquals(View.INVISIBLE, binding.ivRightIcon.visibility)

        var clicks = 0
        button.setOnClickListener { clicks++ }
        // The click lands on the inner card view yet the listener set on the button counts it, so
        // the button passes card clicks on to its own listener.
        binding.cardView.performClick()
        assertEquals(1, clicks)

        // The shade is searched from the button's rootView, not inside the button.
        button.showProgress(activity)
        assertEquals("", binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.progressbarAdd.visibility)
        assertNotNull(button.rootView.findViewById(R.id.shade))
        button.hideProgress(activity)
        assertEquals("Save", binding.tvTitle.text.toString())
        assertEquals(View.INVISIBLE, binding.progressbarAdd.visibility)
        // After hideProgress the title reads Save again and no view with id shade remains under
        // the root.
        assertNull(button.rootView.findViewById<View>(R.id.shade))
    }

    @Test
    fun rectangleButtonTakesAClickHandlerNamedInItsXml() {
        // onSave names a method; only the presence of a click listener is checked, not a call to
        // it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.onClick, "onSave").build()
        assertTrue(RectangleButton(activity, attrs).hasOnClickListeners())
    }

    @Test
    fun customizableCardViewShowsIconTitleAndContent() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ic_icon, "@drawable/ic_empty_circle_grey")
            .addAttribute(R.attr.ic_title, "Storage")
            .addAttribute(R.attr.ic_content, "12 MB used")
            .build()
        val binding = CustomizableCardView(activity, attrs).getBinding()
        assertEquals("Storage", binding.title.text.toString())
        assertEquals("12 MB used", binding.content.text.toString())
        assertNotNull(binding.image.drawable)
    }

    @Test
    fun dividerViewDrawsAVerticalDashedLineInItsColour() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.color, "#FF0000")
            .addAttribute(R.attr.orientation, "vertical")
            .build()
        val divider = DividerView(activity, attrs)
        // Laying out at 10 by 100 sizes the view without a parent, so the expected line runs at x
        // 5, half the width, from y 0 to y 100.
        divider.layout(0, 0, 10, 100)
        val lines = mutableListOf<Pair<FloatArray, Int>>()
        // This Canvas subclass records drawLine calls with the paint's colour instead of drawing;
        // other draw calls are ignored.
        divider.draw(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines.add(floatArrayOf(startX, startY, stopX, stopY) to paint.color)
            }
        })
        assertEquals(1, lines.size)
        assertEquals(listOf(5f, 0f, 5f, 100f), lines[0].first.toList())
        // The #FF0000 attribute must reach the paint as opaque red.
        assertEquals(Color.RED, lines[0].second)
    }

    @Test
    fun curvedViewDrawsItsCurveAsTheBackground() {
        // For a 100 by 50 view with MEDIUM curvature the expected oval is 500 wide, five times the
        // view, centred on x 50, with its bottom edge at the view's height of 50.
        assertEquals(RectF(-200f, -100f, 300f, 50f), getRectCoordinates(100, 50, CurvedView.Curvature.MEDIUM))
        val header = FrameLayout(activity)
        activity.requireViewById<ViewGroup>(R.id.container3).addView(header, ViewGroup.LayoutParams(100, 50))
        // Exact measure specs give the header a measured size of 100 by 50 before curveIt runs.
        header.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        header.curveIt(CurvedView.Builder().startColor(R.color.colorPrimary).endColor(R.color.white).build())
        // Idling the main looper runs work posted to it, after which the background must be a
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(header.background is BitmapDrawable)
    }

    @Test
    fun keyboardBindingBindsEveryKey() {
        val keyboard = KeyboardBinding.inflate(LayoutInflater.from(activity))
        assertEquals("5", keyboard.t9Key5.text.toString())
        // The root and the keyboard property are the same view, so the layout's root view is the
        // one bound as keyboard.
        assertEquals(keyboard.root, keyboard.keyboard)
        assertNotNull(keyboard.t9KeyBackspace)
    }
}
