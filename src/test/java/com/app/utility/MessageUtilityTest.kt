/*
 * Drives MessageUtility from a DragAndDropActivity built by Robolectric, finding each sheet it
 * shows by its fragment tag ("WarningBottomSheet" or "CustomBottomSheet"). Showing, clicking and
 * dismissing all queue work on the main looper. So idle() runs after each step, before views are
 * looked up and before a removed fragment is checked for. Answers records every boolean the sheet
 * hands back. A single click must therefore leave a list of exactly one value, which also catches
 * a callback fired twice. The popup tip is the one case that needs no idling, since the test reads
 * it from the application's shadow.
 */
package com.app.utility

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.appmanager.AppStateRule
import com.app.example.DragAndDropActivity
import com.app.extension.R
import com.app.generic.CallbackListener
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

/** J22: the warning sheet, a custom sheet, dismiss and the popup tip, shown from an activity. */
@RunWith(RobolectricTestRunner::class)
class MessageUtilityTest {

    @get:Rule
    val appState = AppStateRule()

    /**
     * Built on first access inside a test, so the rule's setup has already run, and each test gets
     * its own activity.
     */
    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * booleanvalue is read at the moment callback() fires, so the list keeps the answer of each
     * call in order.
     */
    private class Answers : CallbackListener() {
        val answers = mutableListOf<Boolean>()
        override fun callback() {
            answers.add(booleanvalue)
        }
    }

    /**
     * The !! fails the test at once if no fragment under that tag was added after idling.
     */
    private fun showWarning(callback: Answers): View {
        MessageUtility.showMessage(activity, "Delete the backup?", callback)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("WarningBottomSheet")!!
        return sheet.requireView()
    }

    @Test
    fun warningSheetShowsMessageAndLabelsAndYesAnswersTrue() {
        val callback = Answers()
        val view = showWarning(callback)
        assertEquals("Delete the backup?", view.requireViewById<TextView>(R.id.tv_warning_messsage).text.toString())
        assertEquals("Yes", view.requireViewById<TextView>(R.id.tv_yes).text.toString())
        assertEquals("No", view.requireViewById<TextView>(R.id.tv_no).text.toString())

        // Yes must give exactly [true] and remove the sheet, so a later lookup by tag finds
        // nothing.
        view.requireViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertEquals(listOf(true), callback.answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag("WarningBottomSheet"))
    }

    @Test
    fun noAnswersFalseAndCloses() {
        val callback = Answers()
        showWarning(callback).requireViewById<View>(R.id.btn_no).performClick()
        idle()
        assertEquals(listOf(false), callback.answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag("WarningBottomSheet"))
    }

    @Test
    fun customSheetHandsItsViewToTheCallbackAndDismissCloses() {
        val callback = CallbackListener()
        // The test expects the inflated tooltip_content layout to be handed back through
        // callback.view.
        MessageUtility.showCustom(activity, R.layout.tooltip_content, callback)
        idle()
        assertNotNull(callback.view?.findViewById(R.id.tooltip_tv))

        // Dismissing with a null second argument must still remove the custom sheet.
        MessageUtility.dismiss(activity, null)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CustomBottomSheet"))
    }

    @Test
    fun popupShowsTheTextByItsAnchor() {
        val anchor = activity.requireViewById<View>(R.id.container1)
        // No idle is needed here: the popup is expected to be showing as soon as the call returns.
        MessageUtility.DisplayPopupWindow(anchor, "Long press to move")
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Long press to move", popup.contentView.requireViewById<TextView>(R.id.tooltip_tv).text.toString())
    }
}
