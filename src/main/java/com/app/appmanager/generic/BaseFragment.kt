/*
 * Base fragment that connects a screen to its BaseActivity's search toolbar, native ad loading and
 * navigation. onCreateView registers the fragment as the activity's override listener and takes
 * the toolbar. onViewCreated then shows progress, builds the ad loader, calls init(), schedules
 * buildToolbar on a timer and calls populateView(). Toolbar settings live in the shared
 * ToolbarManager object, which each construction resets to defaults, so a subclass must set its
 * values before the timer fires. Subclasses override the empty hooks, such as loadedNativeAds, to
 * react.
 */
package com.app.appmanager.generic

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.app.appmanager.R
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.manager.AppManager
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.utility.anim.SearchAnimationToolbar
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject

abstract class BaseFragment(layoutID: Int) : Fragment(layoutID),
    BaseBuilderView,SearchAnimationToolbar.OnSearchQueryChangedListener,
    SearchAnimationToolbar.OnSuggestionListener, ActivityOverrideListener{


    /**
     * Built by initAds and stays null when the fragment has no activity at that point, which makes
     * loadNativeAds do nothing.
     */
    var adLoader: AdLoader? = null
    /**
     * initAds and loadNativeAds each replace this with a fresh list, so earlier ads are dropped
     * from it but not destroyed here.
     */
    var mNativeAds: MutableList<NativeAd> = ArrayList()

    val db : DbRepository by inject()
    val pref : SharedPreferencesManager by inject()
    val builder : ViewBuilder by inject()

    var toolbar: SearchAnimationToolbar? = null
    /**
     * ToolbarManager is one object for the whole process, so resetting it on each construction
     * stops the previous screen's title or flags from carrying over.
     */
    init {
        ToolbarManager.init()
    }

    override fun showProgress(visible: Boolean) {
        (activity as? BaseActivity)?.showProgress(visible)
    }

    override fun loadNativeAds() {

    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("Test","ResultCode 2: "+ resultCode+" requestCode: "+requestCode)
    }

    override fun loadedNativeAds() {

    }

    override fun populateUI(savedInstanceState: Bundle?) {
    }

    override fun menuItemSelected(item: MenuItem) {

    }

    /**
     * Visibility comes from the shared ToolbarManager flags as they stand when the menu is
     * created.
     */
    override fun onCreateOptionsMenu(menu: Menu?) {
        menu?.findItem(R.id.action_search)?.isVisible = ToolbarManager.getSearchAction()
        menu?.findItem(R.id.action_sort)?.isVisible = ToolbarManager.getSortAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? BaseActivity)?.setActivityOverrideListener(this)
        // Only an early copy; buildToolbar reads the activity's toolbar again before using it.
        toolbar = (activity as? BaseActivity)?.toolbar
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgress(true)
        initAds()


        init()

        // Build the toolbar a little later, once the activity has set it up; the timer's thread
        // ends with this one task.
        val timer = Timer("Toolbar", false)
        // run() executes on the timer's own thread, not the main thread, which is why buildToolbar
        // does its view work through toolbar.post.
        timer.schedule( object : TimerTask() {
            override fun run() {
                buildToolbar()
                timer.cancel()
            }
        }, 500)

        // Runs right away, so the view is populated before the delayed toolbar build.
        populateView()
    }

    override fun onResume() {
        // Called on every resume, not just the first, and before super.onResume.
        observers()
        super.onResume()
    }

    override fun onSearchQueryChanged(query: String?, cursorAdapter: SimpleCursorAdapter?) {
        Log.i("Test","Fragment: "+ query)

    }

    override fun onSearchSubmitted(query: String?) {
    }

    override fun onSearchExpanded() {
    }

    override fun onSearchCollapsed() {
    }

    override fun onSuggestionSelect(position: Int) {
    }

    override fun onSuggestionClick(id: Int, text: String) {
    }

    override fun onLoading() {
        Log.i("Deneme","onLoading BaseFragment")
    }

    override fun initAds() {

        // The completion callback is empty, so nothing waits for initialization to finish.
        activity?.let { MobileAds.initialize(it) { initializationStatus ->
        } }

        mNativeAds = ArrayList()
        val adLoaderBuilder = activity?.let {
            AdLoader.Builder(it, getString(R.string.ad_unit_id))
                .forNativeAd { nativeAd ->
                    if (activity?.isDestroyed == true) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                    mNativeAds.add(nativeAd)
                    Log.i("Test","Native item created: ")
                    Log.i("Test","adLoader?.isLoading: " + adLoader?.isLoading)

                    // The callback fires only once the loader has stopped loading. With a request
                    // for 3 ads, the first two arrive while isLoading is true, and loadedNativeAds
                    // runs once, after the third.
                    if (adLoader?.isLoading != true) {
                        loadedNativeAds()
                    }
                }
        }
        adLoaderBuilder?.withAdListener(object : AdListener() {
            // Failure also calls loadedNativeAds, so the subclass gets its callback with whatever
            // the list holds, possibly nothing.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadedNativeAds()
            }
        })?.withNativeAdOptions(NativeAdOptions.Builder().build())
        adLoader = adLoaderBuilder?.build()
    }

    override fun loadNativeAds(count: Int) {
        mNativeAds = ArrayList()
        // Requests count ads in one batch; results arrive through the forNativeAd callback built
        // in initAds.
        adLoader?.loadAds(AdRequest.Builder().build(), count)

    }


    fun nextFragment(direction : NavDirections){
        // Any exception from navigating is printed and swallowed, for example when the action is
        // not valid from the current destination. The screen then stays where it is.
        try {
            findNavController().navigate(direction)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
    fun updateWidget() {
        context?.let { AppManager.getInstance(it).updateWidget() }
    }
    /**
     * Toolbar settings shared by every fragment. BaseFragment resets them on construction and
     * reads them in buildToolbar and onCreateOptionsMenu.
     */
    object ToolbarManager{
        private var title : String = ""
        private var subTitle : String = ""
        private var addToolbar: Boolean = true
        private var backToolbar: Boolean = true
        private var searchAction: Boolean = true
        private var sortAction: Boolean = true


        fun getTitle(): String = title

        fun setTitle(value: String) {
            title = value
        }

        fun getSubTitle():String = subTitle

        fun setSubTitle(value: String){
            subTitle = value
        }

        fun getAddToolbar():Boolean = addToolbar

        fun setAddToolbar(value:Boolean){
            addToolbar = value
        }

        fun init(){
            addToolbar = true
            backToolbar = true
            searchAction = true
            sortAction = true
            title = ""
            subTitle = ""
        }

        fun getBackToolbar(): Boolean = backToolbar

         fun setBackToolbar(value: Boolean) {
            backToolbar = value
        }

         fun getSearchAction(): Boolean = searchAction

         fun setSearchAction(value: Boolean) {
            searchAction = value
        }

        fun getSortAction(): Boolean = sortAction
        fun setSortAction(value:Boolean){
            sortAction = value
        }



    }



    override fun buildToolbar() {

        toolbar = (activity as? BaseActivity)?.toolbar
        if(ToolbarManager.getAddToolbar()){
            // Posting moves the view changes to the main thread, because this method is called
            // from the Timer thread.
            toolbar?.post {
                // A screen that is left before this block runs (its fragment no longer attached)
                // leaves the toolbar to the screen shown by then.
                activity ?: return@post
                toolbar?.visibility = View.VISIBLE
                toolbar?.setSupportActionBar((activity as AppCompatActivity))
                toolbar?.setOnSearchQueryChangedListener(this@BaseFragment)
                toolbar?.setOnSuggestionListener(this@BaseFragment)
                toolbar?.setTitle(ToolbarManager.getTitle())
                toolbar?.setSubTitle(ToolbarManager.getSubTitle())
                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                    ToolbarManager.getBackToolbar()
                )
                (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(
                    ToolbarManager.getBackToolbar()
                )
                // The back icon is set only when back is enabled, but the navigation click
                // listener below is attached either way.
                if(ToolbarManager.getBackToolbar()){
                    toolbar?.getToolbar()?.setNavigationIcon(R.drawable.ic_back)

                }
                toolbar?.getToolbar()?.setNavigationOnClickListener {
                    activity?.onBackPressed()
                }

            }

        } else toolbar?.post { toolbar?.visibility = View.GONE }


    }

    override fun refreshOpenPageViaActivity(data: BaseModel?) {

    }


    override fun onPause() {
        super.onPause()

    }



}
