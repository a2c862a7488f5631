package com.app.extension.viewbinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.app.appmanager.generic.viewBinding as activityViewBinding

/**
 * The activity binding delegate of com.app.appmanager.generic under the library's name: a lazy
 * binding inflated with the activity's layoutInflater on first use.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
) = activityViewBinding(bindingInflater)
