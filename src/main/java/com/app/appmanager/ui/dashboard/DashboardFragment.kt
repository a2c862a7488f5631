/*
 * Shows installed apps on a three-page pager with tabs, each page a list of app rows loaded from
 * the database, passed through CacheManager and given a native ad row. init sets the toolbar and
 * requests native ads, and the pager is built only in loadedNativeAds. That method submits three
 * empty page models. Binding each page creates its row adapter, records it in adapters and rvViews
 * at the page position, and loads that page's list through getAppListWithPosition. Page changes,
 * observers, activity refreshes, sort choices, favourite taps and uninstall results each reload
 * one page and submit to adapters at that index, so the page must already be bound. Search queries
 * refresh suggestions and the toolbar's cursor adapter.
 */
package com.app.appmanager.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.appmanager.R
import com.app.appmanager.common.BasicUnifiedNativeAdViewHolder
import com.app.appmanager.common.Utility
import com.app.appmanager.databinding.FragmentDashboardBinding
import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.appmanager.databinding.ItemAppBinding
import com.app.appmanager.enums.AppType
import com.app.appmanager.generic.BaseFragment
import com.app.appmanager.generic.GenericAlertDialog
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.generic.viewBinding
import com.app.appmanager.helper.SharedKey
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.manager.CacheManager
import com.app.appmanager.manager.Constants
import com.app.appmanager.model.Appinfo
import com.app.appmanager.utility.binding.loadImage
import com.app.extension.glide.loadImageResource
import com.app.extension.recyclerview.AbstractViewBindingHolderAdapter
import com.app.extension.recyclerview.generateRecyclerWithHolder
import com.app.extension.view.gone
import com.app.extension.view.visible
import com.app.extension.viewpager2.onPageSelected
import com.app.extension.viewpager2.setup
import com.app.generic.ViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Keeps one entry per page: a page bound again replaces its entry at [index]. */
internal fun <T> MutableList<T>.putAt(index: Int, item: T) { if (index < size) set(index, item) else add(item) }

/**
 * Fragment for the dashboard screen; shared state is the per-page adapters and lists, the pending
 * uninstall package and the saved scroll state.
 */
class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    private val TAG = "DashboardFragment"
    val binding by viewBinding(FragmentDashboardBinding::bind)
    /**
     * Indexed by pager position. Reads such as adapters[pos] expect that page to have been bound
     * first.
     */
    val adapters = mutableListOf<AbstractViewBindingHolderAdapter<ViewData, ItemAppBinding>>()
    val rvViews = mutableListOf<RecyclerView>()

    /**
     * Runs once per page bind with the page's FragmentUygulamalarBinding as receiver, which is
     * where appsRv comes from.
     */
    private val pagerAdapter by lazy {
        generateRecyclerWithHolder<ViewData, FragmentUygulamalarBinding>(FragmentUygulamalarBinding::inflate) { _, viewPagerPosition ->
            // Each page gets its own list adapter for the apps of its type
            val appAdapter by lazy {
                // Binds each row: the row's ItemAppBinding is the receiver and is passed to
                // fetchApps along with the page's list.
                generateRecyclerWithHolder<ViewData, ItemAppBinding>(ItemAppBinding::inflate) { model, childPosition ->
                    fetchApps(appsRv, this, model, viewPagerPosition, childPosition)
                }
            }
            // adapters[pos] and rvViews[pos] hold the page's list on screen; a page bound again
            // (the view made again) replaces its entry.
            appsRv.adapter = appAdapter
            adapters.putAt(viewPagerPosition, appAdapter)
            rvViews.putAt(viewPagerPosition, appsRv)
            // The page fills itself as soon as its adapter is attached, without waiting for a page
            // change.
            getAppListWithPosition(viewPagerPosition) { appAdapter.submitList(it.toMutableList()) }
        }
    }
    /**
     * Set when delete is tapped and read in activityResult to check whether the uninstall
     * happened; cleared once the database row is removed.
     */
    private var deletePackage: String? = null
    private var lastChildPosition = 0
    /**
     * Keyed by page and row positions joined as text, so page 1 row 12 gives "112". A new map is
     * made on each favourite tap, so it holds one entry at a time.
     */
    private var parcelableAdapters = hashMapOf<String, Parcelable?>()
    /**
     * All apps, replaced on init, in observers and on each search query.
     */
    var suggestions: List<Appinfo> = mutableListOf()


    override fun init() {

        ToolbarManager.apply {
            setTitle(resources.getString(R.string.applications))
            setBackToolbar(false)
            setSortAction(true)
            setSearchAction(true)
        }

        // A new start has no uninstall pending.
        deletePackage = null

        CoroutineScope(Dispatchers.IO).launch {
            suggestions = db.getApps(AppType.ALL)
        }

        binding?.button?.visibility = View.GONE
        binding?.button?.setOnClickListener {

        }


        // Asks for three native ads; the pager is set up in loadedNativeAds, not here.
        loadNativeAds(3)

        // Last selected index kept across callbacks, starting at the first page.
        var previousPage = 0
        // changePage reloads the list of viewPager.currentItem, whatever position it is given.
        binding?.viewPager?.onPageSelected {
            changePage(previousPage)
            previousPage = it
        }
    }

    /**
     * Makes three empty models, one per page, and hands them to the callback on the main thread.
     * The IO hop does no work, so the callback runs after a dispatch rather than inline.
     */
    private fun initPager(callback: (MutableList<ViewData>) -> Unit) {
        val viewDatas = ViewData.CreateEmptyList(3).toMutableList()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    callback(viewDatas)
                }
            }
        }
    }

    /**
     * Sets up the pager with the tab layout, naming tabs through TabTitleSetter.
     */
    override fun loadedNativeAds() {
        Log.i("Test", "Native size: ${mNativeAds.size}")
        initPager { pages ->
            binding?.viewPager?.setup(pagerAdapter, binding?.tabLayout) { tab, position ->
                TabTitleSetter(this@DashboardFragment)(tab, position)
            }?.apply {
                if (pages.isNotEmpty()) {
                    // With the limit equal to the page count, all three pages stay bound, so
                    // adapters holds positions 0 to 2.
                    offscreenPageLimit = pages.size
                }
                // Swipe gestures are disabled.
                isUserInputEnabled = false
            }

            // Submitting the three models is what makes each page bind and load its list.
            pagerAdapter.submitList(pages)
            showProgress(false)
        }
    }


    /**
     * Binds one row, either as an ad row or as an app row. Views are recycled, so each branch sets
     * the visibility of every control it touches.
     */
    internal fun fetchApps(rvItem: RecyclerView, itemBinding: ViewDataBinding, model: ViewData?, viewPagerPosition: Int, childPosition: Int) {
        // Other binding types are left untouched.
        if (itemBinding !is ItemAppBinding) return
        // A model flagged "isAdverse" true hides the app controls and fills the ad view with the
        // ad stored under "data".
        if (model != null && model.getAsBool("isAdverse") == true) {
            itemBinding.includeAd.root.visible()
            itemBinding.btnStartApp.gone()
            itemBinding.ivFavoriteBtn.gone()
            itemBinding.btnDelete.gone()
            itemBinding.mcv2.gone()
            BasicUnifiedNativeAdViewHolder(itemBinding.includeAd.root).apply {
                Utility.populateBasicNativeAdView(model.getAs("data"), adView)
            }

        } else {
            itemBinding.includeAd.root.gone()
            itemBinding.btnStartApp.visible()
            itemBinding.ivFavoriteBtn.visible()
            itemBinding.btnDelete.visible()
            itemBinding.mcv2.visible()
            (model?.data as? Appinfo)?.let { item ->
                with(itemBinding) {
                    tvAppName.text = item.labelName
                    tvAppSize.text = AppManager.getInstance(MyApplication.applicationContext()).getAppDisplaySize(item.packageName)
                    // The icon loads after the view is posted. With no context attached, null is
                    // passed as the resource.
                    iconIv.post { iconIv.loadImageResource(context?.let { AppManager.getInstance(it).getIcon(item.packageName) }) }
                    btnStartApp.setOnClickListener { AppManager.getInstance(MyApplication.applicationContext()).openApp(item.packageName) }
                    // The package is stored before the uninstall starts so activityResult can
                    // check it afterwards.
                    btnDelete.setOnClickListener { deletePackage = item.packageName; AppManager.getInstance(MyApplication.applicationContext()).deleteApp(activity, item.packageName) }
                    // A flag of 1 means favourite and shows the filled icon.
                    if (item.isFavorite == 1) {
                        ivFavoriteBtn.loadImage(R.drawable.ic_favorite_fill)
                    } else {
                        ivFavoriteBtn.loadImage(R.drawable.ic_favorite)
                    }
                    ivFavoriteBtn.setOnClickListener {
                        lastChildPosition = childPosition
                        parcelableAdapters = HashMap()
                        // Saves this page's scroll position so the reload below can restore it.
                        parcelableAdapters["$viewPagerPosition$childPosition"] = (rvItem.layoutManager as LinearLayoutManager).onSaveInstanceState()
                        // Flips the row's flag: 1 becomes 0, and any other value becomes 1, so a
                        // second tap before the page reloads flips it back.
                        item.isFavorite = if (item.isFavorite == 1) 0 else 1

                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.IO) {
                                // Writes the new flag for this row's id.
                                db.execSQL("UPDATE appinfo SET isFavorite = ${item.isFavorite} WHERE id = ${item.id}")
                            }
                            // The page reloads with the new flag at the saved scroll state; the widget follows.
                            withContext(Dispatchers.Main) {
                                getAppListWithPosition(viewPagerPosition) { adapters[viewPagerPosition].submitList(it.toMutableList()) { rvItem.layoutManager?.onRestoreInstanceState(parcelableAdapters["$viewPagerPosition$childPosition"]) } }
                                updateWidget()
                            }
                        }
                    }

                    root.setOnClickListener {
                        // Opens the detail screen for the row's id. Rows with a null id do not
                        // navigate.
                        item.id?.toInt()?.let { id -> nextFragment(DashboardFragmentDirections.actionNavigationDashboardToDetailActivity().setId(id)) }
                    }
                }
            }
        }

    }


    /**
     * Loads page data on IO and delivers it on the main thread. Pages 0 and 1 query by AppType,
     * and page 2 wraps the favourites.
     */
    fun getAppListWithPosition(index: Int, callback: (MutableList<ViewData>) -> Unit) {
        var apps: MutableList<ViewData> = mutableListOf()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                apps = findAppType(index)?.let { db.getTypeAppsFromDB(it) } ?: ViewData.CreateListData(db.getFavoriteApps()).toMutableList()
                // The list is passed through CacheManager only when the fragment has a context.
                context?.let { ctx ->
                    apps = CacheManager.getInstance(ctx).getAllApps(apps, false)
                }
                // Put the first native ad at the third slot of every list with enough items
                if (apps.size >= 3 && mNativeAds.size > 0) {
                    // A list of 5 apps gets the ad at index 2 and becomes 6 long, with the old
                    // third app moving to index 3. Lists of 0 to 2 apps get no ad.
                    apps.add(2, ViewData().apply { put("isAdverse", true); put("data", mNativeAds.getOrNull(0)) })
                }
            }

            withContext(Dispatchers.Main) {
                callback(apps)
            }

        }
    }

    /** Pages as DashboardAppList maps them: 0 user apps, 1 system apps; 2, favourites, has no AppType. */
    private fun findAppType(position: Int): AppType? = when (position) { 0 -> AppType.INSTALL; 1 -> AppType.SYSTEM; else -> null }

    override fun changePage(position: Int) {
        binding?.viewPager?.currentItem?.let { pos -> getAppListWithPosition(pos) { adapters[pos].submitList(it.toMutableList()) } }
        // The reload is asynchronous, so the widget update is requested before the new list
        // arrives.
        updateWidget()
    }

    override fun observers() {

        // Skips the submit while no page has been bound yet.
        binding?.viewPager?.currentItem?.let { pos -> getAppListWithPosition(pos) { if(adapters.size > 0) adapters[pos].submitList(it.toMutableList()) } }

        CoroutineScope(Dispatchers.IO).launch {
            suggestions = db.getApps(AppType.ALL)
        }

    }

    /**
     * Reloads the page on screen when the activity asks.
     */
    override fun refreshOpenPageViaActivity(data: BaseModel?) {
        Log.i("Test", "refreshOpenPageViaActivity")
        binding?.viewPager?.currentItem?.let { pos -> getAppListWithPosition(pos) { adapters[pos].submitList(it.toMutableList()) } }
    }

    override fun onSearchQueryChanged(query: String?, cursorAdapter: SimpleCursorAdapter?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // Wraps the query for a substring LIKE match, so "cam" becomes "%cam%".
                val apps = db.getSearchedApps("%$query%", AppType.ALL)

                withContext(Dispatchers.Main) {
                    suggestions = apps

                    // Builds a cursor with a labelName column for the suggestion list.
                    cursorAdapter?.changeCursor(ViewData.convertToCursor(apps, arrayOf("labelName")))
                }
            }
        }
    }

    override fun onSuggestionClick(id: Int, text: String) {
        // Closes the search through the toolbar before opening the detail screen.
        toolbar?.onBackPressed()
        nextFragment(DashboardFragmentDirections.actionNavigationDashboardToDetailActivity().setId(id))
    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The uninstall outcome is judged by whether the package is still installed, not by the
        // result code.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == Constants.REQUEST_CODE_DELETE_APP) {
                if (!Utility.isPackageInstalled(deletePackage, context?.packageManager)) {
                    Log.i("Test", "Silindi: $deletePackage")

                    CoroutineScope(Dispatchers.IO).launch {
                        // Removes the app's row and clears the pending package, then reloads the
                        // page on screen.
                        db.deleteAppInfo(deletePackage)
                        deletePackage = null
                        withContext(Dispatchers.Main) {
                            binding?.viewPager?.currentItem?.let { pos -> getAppListWithPosition(pos) { adapters[pos].submitList(it.toMutableList()) } }
                        }
                    }
                }
            }

        }
    }

    override fun menuItemSelected(item: MenuItem) {
        context?.let { ctx ->
            val selected = pref.getValueInt(SharedKey.SORT, 1) - 1
            GenericAlertDialog.showSingleChoiceListAlert(ctx, getString(R.string.select_sort),
                {
                    // Choice index i is saved as i + 1, keeping the stored value 1-based.
                    pref.save(SharedKey.SORT, it + 1)
                    // Clears the CacheManager cache before the page on screen reloads with the new
                    // sort.
                    context?.let { c -> CacheManager.getInstance(c)?.deleteCache(); }
                    binding?.viewPager?.currentItem?.let { pos ->
                        getAppListWithPosition(pos) { list ->
                            adapters[pos].submitList(list.toMutableList())
                        }
                    }
                },
                selected,
                getString(R.string.by_app_name),
                getString(R.string.by_app_name_desc),
                getString(R.string.by_update_time),
                getString(R.string.by_update_time_desc),
                getString(R.string.by_app_size),
                getString(R.string.by_app_size_desc)
            )
        }
    }

    override fun clearUi() {

    }

    override fun populateView() {

    }
}
