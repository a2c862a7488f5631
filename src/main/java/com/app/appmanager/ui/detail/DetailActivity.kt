/*
 * Shows the details of one installed app, picked by a database id passed in through navigation
 * arguments, and lets the user act on it. init reads that id into appID, starts loading search
 * suggestions and wires the delete, favorite, launch and settings buttons. populateUI uses appID
 * to load the database row and the package info off the main thread, then builds two tabbed pages
 * of key/value rows, an action grid and a permission list. dbAppInfo and appLicationInfo are
 * shared state: they are filled by populateUI and read later by the click handlers, the action
 * cards and onActivityResult. A favorite toggle goes through changePage, which reruns populateUI
 * to rebuild every list.
 */
package com.app.appmanager.ui.detail

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.MatrixCursor
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.util.Log
import android.view.View
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.navigation.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.app.appmanager.R
import com.app.appmanager.common.AnimUtility
import com.app.appmanager.common.DateUtility
import com.app.appmanager.common.Utility
import com.app.appmanager.databinding.ActivityDetailBinding
import com.app.appmanager.databinding.FragmentUygulamalarBinding
import com.app.appmanager.databinding.ItemActionBinding
import com.app.appmanager.databinding.ItemDetailBinding
import com.app.appmanager.databinding.ItemPermissionBinding
import com.app.appmanager.enums.AppType
import com.app.appmanager.enums.DetailAction
import com.app.appmanager.generic.BaseBindingActivity
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.generic.recyclerview.setUp
import com.app.appmanager.generic.viewpager.setUp
import com.app.appmanager.manager.AppManager
import com.app.appmanager.manager.Constants
import com.app.appmanager.model.Appinfo
import com.app.appmanager.ui.dashboard.DashboardFragmentDirections
import com.app.appmanager.utility.anim.SearchAnimationToolbar
import com.app.appmanager.utility.binding.loadCircleDrawable
import com.app.appmanager.utility.binding.loadImage
import com.app.appmanager.utility.extensions.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds state that coroutine results and view callbacks share, so fields written on the IO
 * dispatcher are read later from click handlers on the main thread.
 */
class DetailActivity : BaseBindingActivity<ActivityDetailBinding>()  {
    private val TAG = "DashboardFragment"
    /**
     * Database row for appID, filled by populateUI; it stays null until that coroutine finishes,
     * so a button tapped earlier passes a null package name.
     */
    var dbAppInfo: Appinfo? = null
    /**
     * Package-manager data looked up through AppManager by dbAppInfo's package name; it feeds the
     * version, SDK and date rows, the shortcut id, backup and share, and the post-uninstall check.
     */
    var appLicationInfo: ApplicationInfo? = null
    /**
     * Stays -1 until init reads the navigation argument, and populateUI queries the database with
     * whatever value it holds.
     */
    var appID: Int = -1
    /**
     * Starts empty and is replaced as a whole once the IO load in init finishes; a search typed
     * before then matches nothing.
     */
    var suggestions : List<Appinfo> = mutableListOf()

    override fun init() {
        showProgress(true)
        ToolbarManager.setTitle(getString(R.string.application_detail))
        ToolbarManager.setSortAction(false)
        ToolbarManager.setSearchAction(false)

        // navArgs reads the id from this activity's intent extras; onSuggestionClick fills the
        // same argument when it opens another detail screen.
        appID = navArgs<DetailActivityArgs>().value.id

        // The full app list is only used to filter search suggestions, so loading it runs in
        // parallel with the detail load.
        CoroutineScope(Dispatchers.IO).launch {
            suggestions =
                db.getApps(AppType.ALL)
        }

        with(binding) {
            // Uygulama Silme
            this?.btnDelete?.setOnClickListener {
                applicationContext?.let {
                    AppManager.getInstance(it)
                        .deleteApp(this@DetailActivity, dbAppInfo?.packageName)
                }
            }

            // Uygulama favorilere ekleme
            this?.ivFavoriteBtn?.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    // Writes the favorite change for appID on the IO dispatcher before any UI
                    // work, so the reload below reads the updated row.
                    db.updateFavoriteAppData(appID)

                    // Views may only be touched on the main thread, so the refresh switches back
                    // to it.
                    withContext(Dispatchers.Main) {
                        // changePage ignores its position and reruns populateUI, which reloads the
                        // row and redraws the heart icon from the new isFavorite value.
                        changePage(0)
                        updateWidget()
                    }
                }
            }

            // Uygulama açma
            this?.btnLaunch?.setOnClickListener {
                AppManager.getInstance(applicationContext).openApp(dbAppInfo?.packageName)
            }

            // Uygulama Ayarları
            this?.btnSettings?.setOnClickListener {
                AppManager.getInstance(applicationContext).openAppSettings(dbAppInfo?.packageName)
            }
        }
    }

    override fun populateUI(savedInstanceState: Bundle?) {
        // All database and package-manager calls stay on IO; the only view changes happen inside
        // the withContext(Main) block at the end.
        CoroutineScope(Dispatchers.IO).launch {
            dbAppInfo = db.getApp(appID)
            appLicationInfo =
                AppManager.getInstance(applicationContext).getApp(dbAppInfo?.packageName)

            val permissions =
                AppManager.getInstance(applicationContext).getPermissionsApp(dbAppInfo?.packageName)

            // Rows for the first tab: version name, version code and package name, each key
            // followed by a space.
            val appDetailList = arrayListOf<BaseModel>()
            appDetailList.add(
                BaseModel(
                    key = getString(R.string.version_name) + " ",
                    value = AppManager.getInstance(applicationContext)
                        .getVersionName(appLicationInfo?.packageName)
                )
            )
            appDetailList.add(
                BaseModel(
                    key = getString(R.string.version_code) + " ",
                    value = applicationContext?.let {
                        AppManager.getInstance(it)
                            .getVersionCode(appLicationInfo?.packageName).toString()
                    }
                )
            )
            appDetailList.add(
                BaseModel(
                    key = getString(R.string.package_name) + " ",
                    value = appLicationInfo?.packageName
                )
            )
            // Registers these rows under page index 0 with the shared list layout and an empty
            // title; loadAppInfo later hands every registered page to the ViewPager, so the two
            // indexes must match.
            getBuilder().SubPageBaseModel(0, appDetailList, R.layout.item_detail).Page(
                0,
                R.layout.fragment_uygulamalar,
                ""
            )

            val source = arrayListOf<BaseModel>()
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so the Min Sdk row is
            // left out on older devices and the second tab starts at Target Sdk.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                source.add(
                    BaseModel(
                        key = "Min Sdk: ",
                        value = appLicationInfo?.minSdkVersion.toString()
                    )
                )
            }
            source.add(
                BaseModel(
                    key = getString(R.string.target_sdk) + " ",
                    value = appLicationInfo?.targetSdkVersion.toString()
                )
            )

            // Both dates use the pattern "d MMM yyyy", so a date shows as, for example, "5 Mar
            // 2021"; if getDate returns null, the value falls back to an empty string.
            source.add(
                BaseModel(
                    key = getString(R.string.install_date) + " ",
                    value = DateUtility.getDate(applicationContext?.let {
                        AppManager.getInstance(it).getFirstTime(appLicationInfo?.packageName)
                    }, "d MMM yyyy") ?: ""
                )
            )

            source.add(
                BaseModel(
                    key = getString(R.string.last_update) + " ",
                    value = DateUtility.getDate(applicationContext?.let {
                        AppManager.getInstance(it).getLastTime(appLicationInfo?.packageName)
                    }, "d MMM yyyy") ?: ""
                )
            )
            // Second tab, index 1, built the same way as page 0.
            getBuilder().SubPageBaseModel(1, source, R.layout.item_detail).Page(
                1,
                R.layout.fragment_uygulamalar,
                ""
            )

            withContext(Dispatchers.Main) {
                binding?.tvAppName?.setText(dbAppInfo?.labelName)
                //uygulamanın favorilere ekli olup olmadğını kontrol edip icon
                if (dbAppInfo?.isFavorite == 1) {
                    binding?.ivFavoriteBtn?.loadImage(R.drawable.ic_favorite_fill)
                } else {
                    binding?.ivFavoriteBtn?.loadImage(R.drawable.ic_favorite)
                }
                binding?.ivAppIcon?.loadCircleDrawable(
                    AppManager.getInstance(applicationContext)
                        .getIcon(appLicationInfo?.packageName)
                )

                // These three run only after both fields and the page data above are ready;
                // loadAppInfo is the call that finally hides the progress overlay.
                loadActions()
                loadAppInfo()
                loadPermissions(permissions)
            }
        }
    }

    fun loadAppInfo() {
        // load passes the pages registered with the builder to this callback; each page inflates
        // the shared list layout and shows its key/value rows in a two-column grid, and changing
        // tabs goes to changePage.
        getBuilder().load(viewPagerCallback = {
            binding?.viewPager?.setUp(binding?.tabLayout, it, { holder, page, pos ->
                with(holder.binding) {
                    if (this is FragmentUygulamalarBinding) {
                        this.appsRv.setUp(
                            dataList = page?.dataList,
                            holderBinder = { holder, data ->
                                with(holder?.binding) {
                                    // Only item_detail holders are filled, and other bindings are
                                    // left untouched.
                                    if (this is ItemDetailBinding) {
                                        tvKey.text = data?.key
                                        tvValue.text = data?.value
                                    }
                                }
                            },
                            layoutManager = GridLayoutManager(applicationContext, 2)
                        )
                    }
                }
            }, changeCallback = { position -> changePage(position) })
            showProgress(false)
        })
    }

    fun loadActions() {
        // One card for each DetailAction constant, in declaration order.
        val actions = enumValues<DetailAction>()
        // Her bağlanan kartta artar, kart rengini giderek koyulaştırır
        var actionIndex = 0
        binding?.rvActions?.setUp(
            dataList = getBuilder().convertBaseModel(actions.toMutableList(), R.layout.item_action),
            holderBinder = { holder, data ->
                with(holder?.binding) {
                    if (this is ItemActionBinding) {
                        // Worked example: the first bound card gets alpha 255, the second 245 and
                        // the third 235, while the RGB stays 51, 55, 69.
                        container.setCardBackgroundColor(
                            Color.argb(
                                255 - (actionIndex++) * 10,
                                51,
                                55,
                                69
                            )
                        )

                        // value holds a string resource id; if the data is not a DetailAction, the
                        // label is left empty.
                        tvValue.text = (data.data as? DetailAction)?.let { getString(it.value) } ?: ""
                        root.setOnClickListener {
                            // Data that is not a DetailAction makes a click do nothing.
                            when (data.data as? DetailAction) {
                                DetailAction.viewonGooglePlay -> {
                                    AppManager.getInstance(applicationContext)
                                        .openGooglePlay(dbAppInfo?.packageName)
                                }
                                DetailAction.SharePlaystorelink -> {
                                    AppManager.getInstance(applicationContext)
                                        .sharePlayStoreLink(dbAppInfo?.packageName)
                                }
                                DetailAction.CreateShortcut -> {
                                    // The shortcut id is the app's uid as text, and both labels
                                    // fall back to an empty string when no row is loaded.
                                    AppManager.getInstance(this@DetailActivity)
                                        .addShortcut(id = appLicationInfo?.uid.toString(),
                                            shortLabel = dbAppInfo?.labelName ?: "",
                                            longLabel = dbAppInfo?.labelName ?: "",
                                            intent = packageManager?.getLaunchIntentForPackage(
                                                dbAppInfo?.packageName ?: ""
                                            )?.apply {
                                                // A shortcut starts the app from outside this
                                                // activity's task, so the launch intent asks for a
                                                // new task.
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            })

                                    // The toast is shown as soon as addShortcut returns, without
                                    // checking its outcome.
                                    toast(getString(R.string.created_shortcut))
                                }
                                DetailAction.BackupApk -> {
                                    // The confirmation toast is shown only when backupApp calls
                                    // back.
                                    AppManager.getInstance(applicationContext).backupApp(
                                        appInfo = appLicationInfo,
                                        callback = { toast(getString(R.string.backup_created)) })
                                }
                                DetailAction.SearchOnInternet -> {
                                    AppManager.getInstance(applicationContext)
                                        .searchInternet(dbAppInfo?.labelName)
                                }
                                DetailAction.ShareApk -> {
                                    AppManager.getInstance(applicationContext).shareApp(
                                        appInfo = appLicationInfo,
                                        callback = { })
                                }
                                null -> {}
                            }
                        }
                    }
                }
            },
            spacing = 8,
            layoutManager = GridLayoutManager(applicationContext, 2)
        )
    }

    fun loadPermissions(permissions: List<String>) {
        // With no permissions, the section title is hidden, but the list is still set up with an
        // empty data set.
        if(permissions.isEmpty()) {
            binding?.tvPermissionTitle?.visibility = View.GONE
        }
        binding?.rvDetails?.setUp(
            dataList = getBuilder().convertBaseModel(permissions.toMutableList(), R.layout.item_permission),
            holderBinder = { holder, data ->
                with(holder?.binding) {
                    if (this is ItemPermissionBinding) {
                        // Permission rows show only the permission string, so the key view is
                        // hidden.
                        tvKey.visibility = View.GONE
                        // convertBaseModel stores each raw permission String in data, which is why
                        // this cast holds for this list.
                        tvValue.text = data.data as String
                    }
                }
            }
        )
    }

    /**
     * Whatever the position, the whole screen is rebuilt from the database and package manager.
     */
    override fun changePage(position: Int) {
        populateUI(null)
    }

    override fun showProgress(visible: Boolean) {
        if (visible) {
            binding?.progressContainer?.apply {
                // The show animation starts only if the overlay is not already visible, and it is
                // posted so it runs after the current layout pass.
                if (this.visibility != View.VISIBLE)
                    post { AnimUtility.VisibleAnimation(binding?.progressContainer) }
            }
        } else {
            // Hiding waits 300 ms and then runs only if the overlay is still visible, so a quick
            // load does not play the hide animation on a hidden view.
            binding?.progressContainer?.postDelayed({
                if (this?.binding?.progressContainer?.visibility == View.VISIBLE)
                    AnimUtility.InvisibleAnimation(binding?.progressContainer)
            }, 300)
        }
    }

    override fun observers() {
    }

    override fun clearUi() {

    }

    override fun getToolbar(): SearchAnimationToolbar? = binding?.toolbar
    override fun getContentViewLayoutResId(): Int = R.layout.activity_detail

    override fun onSearchQueryChanged(query: String?, cursorAdapter: SimpleCursorAdapter?) {
        // SimpleCursorAdapter needs a column named _id; the second column holds the text shown for
        // each suggestion.
        val cursor: MatrixCursor = MatrixCursor(arrayOf(
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1
        ))

        query?.let {
            suggestions.forEach { appinfo ->
                if(appinfo.labelName?.contains(query, true) == true) {
                    // The row id is the app's database id, which comes back through
                    // onSuggestionClick as its id.
                    cursor.addRow(arrayOf(appinfo.id, appinfo.labelName))
                }
            }
        }

        // changeCursor swaps in the new cursor and closes the previous one.
        cursorAdapter?.changeCursor(cursor)
    }

    override fun onSuggestionClick(id: Int, text: String) {
        Log.i(
            "Test",
            "Click: id: ${id} value: ${text}"
        )
        // Opens a new detail screen for the chosen app, passing its id through the same argument
        // that init reads.
        nextActivity(DashboardFragmentDirections.actionNavigationDashboardToDetailActivity().setId(id))
    }

    // Apk silindikten sonra database'den uygulamayı silme işlemi
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The installed-package check below decides whether the app is really gone before its
        // database row is removed.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == Constants.REQUEST_CODE_DELETE_APP) {
            // The package name comes from appLicationInfo, so this check needs populateUI to have
            // finished before the uninstall was started.
            if (!Utility.isPackageInstalled(
                    appLicationInfo?.packageName,
                    applicationContext?.packageManager
                )
            ) {
                Log.i("Test", "Silindi: ${appLicationInfo?.packageName}")
                // The database row is removed on IO, and then the activity shows a toast and
                // leaves, because the app it described no longer exists.
                CoroutineScope(Dispatchers.IO).launch {
                    db.deleteAppInfo(appLicationInfo?.packageName)
                    withContext(Dispatchers.Main){
                        toast("Uygulama başarıyla silindi")
                        onBackPressed()
                    }
                }
            }
        }
    }
}
