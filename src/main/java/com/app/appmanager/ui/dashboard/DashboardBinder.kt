/*
 * Turns an already inflated dashboard view into its generated FragmentDashboardBinding, usable
 * wherever a (View) -> binding function is expected.
 */
package com.app.appmanager.ui.dashboard

import android.view.View
import com.app.appmanager.databinding.FragmentDashboardBinding

object DashboardBinder : (View) -> FragmentDashboardBinding {
    override fun invoke(view: View): FragmentDashboardBinding {
        return FragmentDashboardBinding.bind(view)
    }
}
