/*
 * Checks DragAndDropActivity's drop handling by dispatching hand-built DragEvents straight to the
 * target container under Robolectric, with no real drag. event fills a pooled DragEvent through
 * reflection with an action and the dragged view as local state. The test sends started, drop and
 * ended to container3 in that order, then checks the outline drawable after the start and after
 * the end, and that the image view left container1 for container3.
 */
package com.app.example

import android.view.DragEvent
import android.view.View
import android.widget.ImageView
import com.app.appmanager.AppStateRule
import com.app.extension.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** J28: a view dragged from one container onto another moves there; the outlines mark the drop targets. */
@RunWith(RobolectricTestRunner::class)
class DragAndDropActivityTest {

    @get:Rule
    val appState = AppStateRule()

    /** A drag event carrying the dragged view, as the system hands it to the containers. */
    private fun event(action: Int, dragged: View): DragEvent =
        ReflectionHelpers.callStaticMethod<DragEvent>(DragEvent::class.java, "obtain").also {
            // DragEvent offers no public setters, so the action and local state are written into
            // its private fields by name.
            ReflectionHelpers.setField(it, "mAction", action)
            ReflectionHelpers.setField(it, "mLocalState", dragged)
        }

    @Test
    fun aDraggedViewMovesToTheContainerItIsDroppedOn() {
        val activity = Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get()
        val from = activity.requireViewById<android.widget.LinearLayout>(R.id.container1)
        val to = activity.requireViewById<android.widget.LinearLayout>(R.id.container3)
        val item = from.getChildAt(0) as ImageView

        to.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, item))
        assertEquals(R.drawable.outline_gray_dashed, shadowOf(to.background).createdFromResId)
        to.dispatchDragEvent(event(DragEvent.ACTION_DROP, item))
        to.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, item))

        assertSame(to, item.parent)
        assertEquals(0, from.childCount)
        assertEquals(R.drawable.outline_gray_solid, shadowOf(to.background).createdFromResId)
    }
}
