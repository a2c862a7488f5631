/*
 * Shows one line of text on the notifications screen. The fragment gets its view model from
 * ViewModelProvider scoped to itself, inflates the layout, and copies each value of the model's
 * text LiveData into the layout's TextView.
 */
package com.app.appmanager.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.appmanager.R

class NotificationsFragment : Fragment() {

    private lateinit var notificationsViewModel: NotificationsViewModel
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        notificationsViewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)

        return inflater.inflate(R.layout.fragment_notifications, container, false).apply {
            val textView: TextView = findViewById(R.id.text_notifications)
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // even if the fragment itself lives on.
            notificationsViewModel.text.observe(viewLifecycleOwner,  {
                textView.text = it
            })
        }
    }



}
