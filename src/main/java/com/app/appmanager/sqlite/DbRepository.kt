/*
 * Keeps a local table of apps and folders in step with what is installed on the device, and caches
 * the lists built from it through CacheManager. Most app-row writes clear the whole cache first.
 * List reads check the cache, then query DbDao, drop packages that are no longer installed, and
 * store the result back under a CacheType key. App lists are ordered by the stored SORT
 * preference, and removing an app only sets its deleted flag. Folder rows pair a folder name with
 * a package name, and saveFolder adds or removes that pair.
 */
package com.app.appmanager.sqlite

import android.content.pm.ApplicationInfo
import android.util.Log
import com.app.appmanager.common.Logger
import com.app.appmanager.common.Utility
import com.app.appmanager.enums.AppType
import com.app.appmanager.enums.SortType
import com.app.appmanager.helper.SharedKey
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.manager.CacheManager
import com.app.appmanager.manager.CacheType
import com.app.appmanager.model.Appinfo
import com.app.appmanager.model.Folder
import com.app.generic.ViewData
import java.io.File
import java.util.Date

/**
 * Wraps DbDao. Each method but createFolder catches Exception, logs it and returns a fallback (null,
 * false, 0 or an empty list). Callers cannot tell a failure from an empty result.
 */
class DbRepository(private val dbDao: DbDao) {


    suspend fun updateAppData(appInfo: Appinfo) {
        try {
            // The cache is cleared before the write, so if the write throws, the next list read
            // simply goes back to the database.
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
            dbDao.updateAppData(appInfo)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }


    suspend fun updateFavoriteAppData(appID: Int?) {
        try {
            // A null appID is looked up as -1 by getApp, so no row is found and nothing is
            // written.
            var appinfo = getApp(appID)
            if (appinfo != null) {
                // The cache is cleared only when a row was found, unlike deleteAppInfo, which
                // clears it whether or not a row matches.
                CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
                // Any value other than 0 becomes 0. For example, 0 becomes 1, and both 1 and 2
                // become 0.
                appinfo.isFavorite = if (appinfo.isFavorite == 0) 1 else 0
                dbDao.updateAppData(appinfo)
            }
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }

    suspend fun deleteAppInfo(appID: Int?) {
        try {
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
            var appinfo = getApp(appID)
            if (appinfo != null) {
                // This is a soft delete: the row stays in the table with deleted set to 1, and no
                // row is removed.
                appinfo.deleted = 1
                dbDao.updateAppData(appinfo)
            }

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }

    suspend fun deleteAppInfo(packageName: String?) {
        try {
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
            // A null packageName is looked up as an empty string.
            var appinfo = getApp(packageName)
            if (appinfo != null) {
                appinfo.deleted = 1
                dbDao.updateAppData(appinfo)
            }

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }

    /**
     * This does not clear the cache, so cached lists stay as they are after the insert.
     */
    suspend fun safeInsertAppData(appInfos: List<ApplicationInfo?>?) {
        try {
            var appinfosList = arrayListOf<Appinfo>()
            appInfos?.let {
                appInfos.forEach {
                    // The presence check looks only at stored rows, not at the list being built.
                    // The same package listed twice in appInfos is therefore added twice.
                    if (!haveSelectAppByPackageName(it?.packageName ?: "")) {
                        Logger.i(Logger.FILE_TAG, "insertAppData " + it?.packageName)
                        appinfosList.add(Appinfo().apply { packageName = it?.packageName })
                    }
                }
            }
            // The DAO is called even when every package was already stored and the list is empty.
            dbDao.insertAppData(appinfosList)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
        }
    }

    suspend fun insertApps(appInfos: List<Appinfo>?) {
        try {
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()

            var appinfosList = arrayListOf<Appinfo>()
            // Null or empty input returns here, after the cache has already been cleared.
            if (appInfos == null || appInfos.isEmpty()) {
                return
            }
            appInfos?.let {
                appInfos.forEach {
                    if (!haveSelectAppByPackageName(it.packageName?:"")) {
                        appinfosList.add(it)
                    }
                }
            }
            dbDao.insertAppData(appinfosList)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
        }
    }


    suspend fun insertApp(appInfo: Appinfo?) {
        try {
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
            if (appInfo == null) {
                return
            }
            // A package that is already stored is skipped without any signal to the caller. If the
            // check itself fails it returns false, and the insert goes ahead.
            if (haveSelectAppByPackageName(appInfo.packageName?:"")) {
                return
            }
            dbDao.insertAppData(appInfo)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }


    suspend fun insertApp(_packageName: String) {
        try {

            // If the lookup gives null, the let block is skipped and nothing is inserted.
            var app = AppManager.getInstance(MyApplication.applicationContext())?.getApp(_packageName)
            app?.let {
                val label = MyApplication.applicationContext().packageManager?.getApplicationLabel(it)?.toString()
                val packageName = it.packageName
                val publicSourceDir = it.publicSourceDir
                val sourceDir = it.sourceDir
                // The install time is stored as a string of epoch milliseconds, or as an empty
                // string when packageManager is null.
                val firstInstallTime = MyApplication.applicationContext().packageManager?.getPackageInfo(it.packageName, 0)?.firstInstallTime?.toString() ?: ""
                // File.lastModified returns 0 when the file cannot be read, so a missing source
                // file gives "0" here.
                var lastModified = File(it.sourceDir).lastModified().toString()
                // Packages that Utility does not treat as system packages are stored as INSTALL.
                // All others are stored as SYSTEM.
                var appType = if (!Utility.isSystemPackage(it)) AppType.INSTALL.value else AppType.SYSTEM.value
                var appinfo = Appinfo(
                    null,
                    null,
                    label,
                    packageName,
                    publicSourceDir,
                    sourceDir,
                    firstInstallTime,
                    lastModified,
                    appType
                )
                // The call goes through insertApp(Appinfo), so it also clears the cache and skips
                // a package that is already stored.
                this@DbRepository.insertApp(appinfo)
            }

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

        }
    }


    suspend fun getApp(appID: Int?): Appinfo? {

        try {
            val list = readSelectPackageNamesData()
            Logger.i(Logger.FILE_TAG, "hasSelectApp: " + list.isNotEmpty())

            // A null appID becomes -1 for the DAO lookup.
            return dbDao.getApp(appID ?: -1)

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return null
        }
    }


    suspend fun getApp(packageName: String?): Appinfo? {

        try {
            val list = readSelectPackageNamesData()
            Logger.i(Logger.FILE_TAG, "hasSelectApp: " + list.isNotEmpty())

            return dbDao.getApp(packageName ?: "")

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return null
        }
    }


    suspend fun getApps(appType: AppType): MutableList<Appinfo> {

        try {
            Log.i("Deneme", "AppType: " + appType.name)
            //Datayı cache den çek
            var cachedApps = getCache<MutableList<Appinfo>>(CacheType.GetType(appType.value))
            // An empty cached list counts as a miss, so an empty result is queried again on every
            // call.
            if (cachedApps != null && cachedApps.isNotEmpty()) {
                return cachedApps
            }

            // ALL ignores the SORT preference. It returns rows in the order of the DAO's unsorted
            // getApps().
            if (appType == AppType.ALL) {
                var list = arrayListOf<Appinfo>()
                var appsList = dbDao.getApps()
                appsList.forEach {
                    // Rows whose package is no longer installed are left out of the result but
                    // stay in the table.
                    if (Utility.isPackageInstalled(it.packageName, MyApplication.applicationContext().packageManager)) {
                        list.add(it)
                    }
                }
                CacheManager.getInstance(MyApplication.applicationContext()).insertCache(CacheType.CACHE_ALL_APP, list)
                return list.toMutableList()
            }
            // Falls back to DEFAULT when no sort preference is stored.
            val valueInt = SharedPreferencesManager(MyApplication.applicationContext()).getValueInt(SharedKey.SORT, SortType.DEFAULT.value)
            val sortType = SortType.GetType(valueInt)
            val adapterList: List<Appinfo> = when (sortType) {
                SortType.DEFAULT -> dbDao.getApps(appType.value)
                SortType.ALPHABETICALASC -> dbDao.getAppsNameAsc(appType.value)
                SortType.ALPHABETICALDESC -> dbDao.getAppsNameDesc(appType.value)
                SortType.DATEASC -> dbDao.getAppsDateAsc(appType.value)
                SortType.DATEDESC -> dbDao.getAppsDateDesc(appType.value)
                // Size orders are built in memory with comparators. The other orders come sorted
                // from the DAO.
                SortType.APPSIZEASC -> dbDao.getApps(appType.value).sortedWith(GetAppsSizeAscendingComparator<Appinfo>())
                SortType.APPSIZEDESC -> dbDao.getApps(appType.value).sortedWith(GetAppsSizeDescendingComparator<Appinfo>())
            }
            var list = arrayListOf<Appinfo>()
            adapterList.forEach {
                // For example, three rows with one package uninstalled give a two-item list, and
                // that list is what gets cached.
                if (Utility.isPackageInstalled(it.packageName, MyApplication.applicationContext().packageManager)) {
                    list.add(it)
                }
            }
            // The cached list keeps the order it was built in. A new SORT value therefore shows up
            // only after a write clears the cache.
            CacheManager.getInstance(MyApplication.applicationContext()).insertCache(CacheType.GetType(appType.value), list)
            // The caller gets a copy, so changing it does not change the cached list.
            return list.toMutableList()

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return arrayListOf()
        }
    }

    suspend fun getFavoriteApps(): MutableList<Appinfo> {

        try {
            //Datayı cache den çek
            var cachedApps = getCache<MutableList<Appinfo>>(CacheType.CACHE_FAVORITE_APP)
            if (cachedApps != null && cachedApps.isNotEmpty()) {
                return cachedApps
            }

            val favoriteApps = dbDao.getFavoriteApps()
            val valueInt = SharedPreferencesManager(MyApplication.applicationContext()).getValueInt(SharedKey.SORT, SortType.DEFAULT.value)
            val sortType = SortType.GetType(valueInt)
            val adapterList = when (sortType) {
                // DEFAULT keeps the order the DAO returns.
                SortType.DEFAULT -> favoriteApps
                SortType.ALPHABETICALASC -> favoriteApps.sortedBy { it.labelName }
                SortType.ALPHABETICALDESC -> favoriteApps.sortedByDescending { it.labelName }
                SortType.DATEASC -> favoriteApps.sortedBy { it.lastModified }
                SortType.DATEDESC -> favoriteApps.sortedByDescending { it.lastModified }
                SortType.APPSIZEASC -> favoriteApps.sortedWith(FavoriteAppsSizeAscendingComparator<Appinfo>())
                SortType.APPSIZEDESC -> favoriteApps.sortedWith(FavoriteAppsSizeDescendingComparator<Appinfo>())
            }
            var list = arrayListOf<Appinfo>()
            adapterList.forEach {
                if (Utility.isPackageInstalled(it.packageName, MyApplication.applicationContext().packageManager)) {
                    list.add(it)
                }
            }
            CacheManager.getInstance(MyApplication.applicationContext()).insertCache(CacheType.CACHE_FAVORITE_APP, list)
            return list.toMutableList()


        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()

            return arrayListOf()
        }
    }


    suspend fun getApps(appType: AppType, sortType: SortType?): MutableList<Appinfo> {

        try {

            // Only ALPHABETICALDESC uses the sortType argument. That path skips the cache and the
            // installed-package filter.
            if (sortType == SortType.ALPHABETICALDESC) {

                return dbDao.getAppsNameDesc(appType.value)
            }
            // Every other value, null included, falls back to getApps(appType), which sorts by the
            // stored preference and not by this argument.
            return getApps(appType)

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return arrayListOf()
        }
    }


    suspend fun getTypeAppsFromDB(appType: AppType): MutableList<ViewData> {
        // The list comes through getApps, so it is cached and filtered the same way.
        return ViewData.CreateListData(getApps(appType)).toMutableList()
    }

    /**
     * pattern is matched with LIKE against the label; ALL searches every type.
     */
    suspend fun getSearchedApps(pattern: String, appType: AppType): List<Appinfo> {
        try {
            if (appType == AppType.ALL) {
                return dbDao.getSearchedApps(pattern)
            }
            return dbDao.getSearchedApps(pattern, appType.value)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return arrayListOf()
        }
    }

    /**
     * Runs the given statement on the database and clears the cache, as the other writes do.
     */
    fun execSQL(sql: String) {
        try {
            CacheManager.getInstance(MyApplication.applicationContext()).deleteCache()
            // This is not a suspend function, so the statement runs on the calling thread.
            DbRoomDatabase.getDatabase(MyApplication.applicationContext()).openHelper.writableDatabase.execSQL(sql)
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
        }
    }


    suspend fun getFolders(): MutableList<Folder> {

        try {
            val folders = dbDao.getFolders()
            // A null from the DAO becomes an empty list, so callers never receive null.
            if (folders == null) {
                return arrayListOf()
            }
            return folders

        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return arrayListOf()
        }
    }


    /**
     * The selection table is read twice. Only the second read decides the result, and the first
     * only feeds the log.
     */
    suspend fun hasSelectApp(): Boolean {
        try {
            val list = readSelectPackageNamesData()
            Logger.i(Logger.FILE_TAG, "hasSelectApp: " + list.isNotEmpty())
            return readSelectPackageNamesData().isNotEmpty()
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return false
        }
    }

    /**
     * T is erased, so the cast in CacheManager.getCache is unchecked. A cached value of another
     * type fails only where the caller uses it, inside that caller's try block, and that caller
     * then returns its empty fallback. A missing entry stays null.
     */
    private fun <T> getCache(cacheType: CacheType): T? {

        // The instance is accessed with a safe call, so a null CacheManager also gives null.
        var cached = CacheManager.getInstance(MyApplication.applicationContext())?.getCache<T>(cacheType)
        if (cached != null) {
            Log.i("Cache", "Cachede var : " + cacheType.name)

        }
        return cached
    }


    suspend fun getSelectAppCount(): Int {
        try {
            return dbDao.getSelectAppCount()
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return 0
        }
    }

    suspend fun isSelectAppByPackageName(packageName: String): Boolean {

        try {
            // A non-null row means the package is in the selection table.
            return dbDao.isSelectAppByPackageName(packageName) != null
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return false
        }
    }

    /**
     * This runs the same query as isSelectAppByPackageName. The insert paths use it to skip
     * packages that are already stored.
     */
    suspend fun haveSelectAppByPackageName(packageName: String): Boolean {

        try {
            return dbDao.isSelectAppByPackageName(packageName) != null
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return false
        }
    }

    suspend fun deleteAppPackage(packageName: String): Boolean {
        try {
            Logger.i(Logger.FILE_TAG, "deleteAppPackage")
            // The DAO result is not checked, so true means no exception was thrown, even if no row
            // matched.
            dbDao.deleteAppPackage(packageName)
            return true
        } catch (e: Exception) {
            // Hata durumunda hata mesajını göster
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return false
        }
    }


    suspend fun deleteAllSelectPackages() {
        try {
            // Like deleteAppPackage, this does not clear the cache.
            dbDao.deleteAllSelectPackages()
        } catch (e: Exception) {
            // Hata durumunda hata mesajını göster
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
        }
    }

    suspend fun readSelectPackageNamesData(): List<Appinfo> {
        try {
            return dbDao.readSelectPackageNamesData()
        } catch (e: Exception) {
            Logger.e(Logger.TAG, e)
            e.printStackTrace()
            return arrayListOf()
        }
    }




    suspend fun saveFolder(appInfo: Appinfo,folderName: String) {
        try {
            // A null packageName is checked as an empty string.
            val isExistingFolder = isFolder(folderName,appInfo.packageName ?: "")
            // Each call toggles the pair: a missing folder and package pair is inserted, and an
            // existing pair is deleted.
            if (!isExistingFolder) {
                val folder = Folder(
                    appinfo_id = appInfo.id,
                    folderName = folderName,
                    packageName = appInfo.packageName,
                    date = Date().time)
                dbDao.insertFolder(folder)
            } else{
                // A repeated save with the same folder and package removes the app from that
                // folder.
                deleteFolder(folderName,appInfo.packageName ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An existing name inserts nothing, and its exception is logged and passed on to the caller.
     */
    @Throws(Exception::class)
    suspend fun createFolder(folderName: String) {
        try {
            // isFolder returns false when its lookup throws, so a failed check lets the insert go
            // ahead.
            if (isFolder(folderName)) throw Exception("Bu isimde klasör mevcut")
            val folder = Folder(
                folderName = folderName,
                date = Date().time)
            dbDao.insertFolder(folder)

        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing passes both the existing-name case and DAO failures on to the caller.
            throw e
        }
    }


    suspend fun deleteFolder(folderName: String,packageName: String?) {
        try {
            // A null packageName is matched as an empty string by the DAO.
            dbDao.deleteFolder(folderName,packageName ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun getFolderWithAppinfo(folderName: String):MutableList<Appinfo> {
        try {
            // Any exception gives an empty list, the same result as a folder with no apps.
            return dbDao.getFolderWithAppinfo(folderName)
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayListOf()

        }
    }



    suspend fun isFolder(folderName: String,packageName: String?): Boolean {
        try {
            // A non-null row means this folder already holds the package.
            return dbDao.getFolderByPackageName(folderName,packageName ?: "") != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    suspend fun isFolder(folderName: String): Boolean {
        try {
            // This lookup uses only the folder name. createFolder relies on it to refuse names
            // that already exist.
            return dbDao.getFolder(folderName) != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
