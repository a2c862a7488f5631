/*
 * Exercises the generic adapters against layouts from the extension module, hosted in a
 * DragAndDropActivity created lazily under Robolectric. The recycler test creates and binds one
 * holder by hand, checking that the listener fills the row and that filter changes the item count.
 * The pager tests add a page fragment to an activity so its view is created, which reports a
 * binding to the pager listener, and recreate the activity to check the page comes back with its
 * layout. The last test sends typed extras from one BaseActivity2 to another and reads them back
 * through its getters, including defaults for a missing key.
 */
package com.app.generic

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.appmanager.AppStateRule
import com.app.example.DragAndDropActivity
import com.app.extension.R
import com.app.extension.databinding.SelectWithTextItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: GenericRecyclerviewAdapter, BasePagerAdapter with its BaseFragment pages, BaseActivity2. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    @get:Rule
    val appState = AppStateRule()

    /**
     * Lazy, so the activity is built on first use within each test, and tests that build their own
     * host never create it.
     */
    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get() }

    @Test
    fun recyclerviewAdapterBindsEachRowThroughTheListenerAndFilterNarrowsTheRows() {
        val names = listOf("Ada", "Alan", "Grace")
        val adapter = GenericRecyclerviewAdapter(names).setmLayout(R.layout.select_with_text_item)
        // The listener receives the row's binding, its item and a third value unused here, and
        // sets the title itself.
        adapter.setAdapterListener<SelectWithTextItemBinding, String> { binding, name, _ -> binding.tvTitle.text = name }
        val parent = FrameLayout(activity)
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 2 maps to the third name, so the bound row must read Grace.
        adapter.onBindViewHolder(holder, 2)
        assertEquals("Grace", (holder.itemView.requireViewById<android.widget.TextView>(R.id.tv_title)).text.toString())
        assertEquals(3, adapter.itemCount)

        // filter takes the list to show; after passing one name only one row is counted.
        adapter.filter(listOf("Ada"))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun pagerAdapterGivesOneBoundBaseFragmentPagePerItem() {
        val adapter = BasePagerAdapter(activity, activity.supportFragmentManager, listOf("first", "second"))
            .setLayout(R.layout.select_with_text_item)
        val bound = mutableListOf<Pair<ViewDataBinding, String>>()
        adapter.setPagerListener<ViewDataBinding, String> { binding, item -> bound.add(binding to item) }
        assertEquals(2, adapter.count)

        val page: Fragment = adapter.getItem(1)
        // Committing the page creates its view, after which exactly one binding has been reported,
        // for the second item.
        activity.supportFragmentManager.beginTransaction().add(R.id.container2, page).commitNow()
        assertEquals(1, bound.size)
        assertTrue(bound[0].first is SelectWithTextItemBinding)
        assertEquals("second", bound[0].second)
    }

    @Test
    fun aPagerPageIsBuiltAgainWithItsLayoutWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(DragAndDropActivity::class.java).setup()
        val host = controller.get()
        val page = BasePagerAdapter(host, host.supportFragmentManager, listOf("first")).setLayout(R.layout.select_with_text_item).getItem(0)
        host.supportFragmentManager.beginTransaction().add(R.id.container2, page, "page").commitNow()
        // Recreating the activity makes the fragment manager rebuild the page from saved state, so
        // finding tv_title shows the layout survived without the adapter.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("page")!!
        assertNotNull(restored.requireView().findViewById<android.view.View>(R.id.tv_title))
    }

    @Test
    fun nextPageStartsTheClassWithItsExtrasAndTheGettersReadThem() {
        val controller = Robolectric.buildActivity(BaseActivity2::class.java)
        // A Material Components theme is set before setup so the activity has it while its views
        // are created.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val first = controller.setup().get()
        first.nextPage(DragAndDropActivity::class.java, hashMapOf<String, Any>("name" to "Ada", "age" to 36, "admin" to true))
        val started: Intent = shadowOf(first).nextStartedActivity
        assertEquals(DragAndDropActivity::class.java.name, started.component!!.className)

        val second = Robolectric.buildActivity(BaseActivity2::class.java, started)
        second.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val next = second.setup().get()
        assertEquals("Ada", next.getStringExtra("name"))
        assertEquals(36, next.getIntExtra("age"))
        assertTrue(next.getBooleanExtra("admin"))
        // A missing key reads as an empty string and as false rather than as null.
        assertEquals("", next.getStringExtra("missing"))
        assertFalse(next.getBooleanExtra("missing"))
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
