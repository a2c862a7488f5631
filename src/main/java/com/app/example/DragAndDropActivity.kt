package com.app.example

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.extension.R
import com.app.extension.customviews.dragAndDrop.DragAndDropListener
import com.app.extension.customviews.dragAndDrop.addDragAndDropListener
import com.app.extension.databinding.ActivityDragAndDropBinding
import com.app.extension.viewbinding.viewBinding

class DragAndDropActivity : AppCompatActivity() {

    private val activityMainBinding by viewBinding(ActivityDragAndDropBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityMainBinding.root)

        // One listener built from two drawable resources, a solid and a dashed outline.
        val dragAndDropListener = DragAndDropListener(
            R.drawable.outline_gray_solid,
            R.drawable.outline_gray_dashed
        )

        // All four containers register this same instance, so any state it keeps is shared across
        // them.
        activityMainBinding.container1.addDragAndDropListener(dragAndDropListener)
        activityMainBinding.container2.addDragAndDropListener(dragAndDropListener)
        activityMainBinding.container3.addDragAndDropListener(dragAndDropListener)
        activityMainBinding.container4.addDragAndDropListener(dragAndDropListener)
    }
}
