package com.app.appmanager.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.AppStateRule
import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import org.robolectric.Robolectric

/** The screens as a user sees them: the launcher started, the page shown, the texts on it, a row by its text. */
object Screen {

    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map(list::getChildAt).first { text in texts(it) }

    /** Starts the launcher and waits for the page of type [T] to be shown. */
    inline fun <reified T : Fragment> startHome(state: AppStateRule): Pair<HomeActivity, T> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var page: T? = null
        state.waitUntil { page = shown(home) as? T; page?.view != null }
        return home to page!!
    }

    /** Waits until [done]; on time-out the failure tells what [seen] gives then. */
    fun AppStateRule.expect(seen: () -> Any?, done: () -> Boolean) =
        try { waitUntil(done) } catch (e: AssertionError) { throw AssertionError("not shown in time; seen: ${seen()}") }

    fun shown(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
