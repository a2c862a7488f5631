package com.app.extension.customviews.dragAndDrop

import android.content.ClipData
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

/**
 * Drag listener for containers: while a view is dragged, every container shows the dashed outline
 * as a drop target and the one under the finger the solid one; a drop moves the dragged view into
 * that container. All containers go back to the solid outline when the drag ends.
 */
class DragAndDropListener(
    @DrawableRes private val solidOutline: Int,
    @DrawableRes private val dashedOutline: Int
) : View.OnDragListener {

    override fun onDrag(container: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> container.setBackgroundResource(dashedOutline)
            DragEvent.ACTION_DRAG_ENTERED -> container.setBackgroundResource(solidOutline)
            DragEvent.ACTION_DRAG_EXITED -> container.setBackgroundResource(dashedOutline)
            DragEvent.ACTION_DROP -> {
                val dragged = event.localState as? View ?: return false
                (dragged.parent as? ViewGroup)?.removeView(dragged)
                (container as ViewGroup).addView(dragged)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                container.setBackgroundResource(solidOutline)
                (event.localState as? View)?.visibility = View.VISIBLE
            }
        }
        return true
    }
}

/**
 * Makes this a drop target for listener, and each of its children draggable by a long press.
 */
fun ViewGroup.addDragAndDropListener(listener: DragAndDropListener) {
    setOnDragListener(listener)
    for (i in 0 until childCount) {
        getChildAt(i).setOnLongClickListener { view ->
            val started = ViewCompat.startDragAndDrop(view, ClipData.newPlainText("", ""), View.DragShadowBuilder(view), view, 0)
            if (started) view.visibility = View.INVISIBLE
            started
        }
    }
}
