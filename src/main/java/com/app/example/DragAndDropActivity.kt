/*
 * Activity that shows four containers and lets items be dragged between them. It inflates its view
 * binding, sets the root as content, and attaches one DragAndDropListener built from a solid and a
 * dashed outline drawable to every container.
 */
package com.app.example

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.extension.R
import com.app.extension.customviews.dragAndDrop.DragAndDropListener
import com.app.extension.customviews.dragAndDrop.addDragAndDropListener
import com.app.extension.databinding.ActivityDragAndDropBinding
import com.app.extension.viewbinding.viewBinding

class DragAndDropActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityDragAndDropBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A single instance serves all four containers, so any state it keeps is shared across
        // them.
        val dragAndDropListener = DragAndDropListener(
            R.drawable.outline_gray_solid,
            R.drawable.outline_gray_dashed
        )

        binding.container1.addDragAndDropListener(dragAndDropListener)
        binding.container2.addDragAndDropListener(dragAndDropListener)
        binding.container3.addDragAndDropListener(dragAndDropListener)
        binding.container4.addDragAndDropListener(dragAndDropListener)
    }
}
