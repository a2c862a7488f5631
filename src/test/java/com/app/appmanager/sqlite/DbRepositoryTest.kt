/*
 * Checks DbRepository against Robolectric's SQLite with three installed packages: two user apps
 * and one system app. Before each test their rows are inserted in the order beta, alpha, gamma, so
 * the expected lists follow that order unless a size sort is stored. Several tests read a list
 * first so it is cached, then change rows, and check that the next read still sees the change.
 * That change may be a delete, a raw execSQL or a new stored sort. The database is reached through
 * a getter, so every call uses the instance the rule holds at that moment.
 */
package com.app.appmanager.sqlite

import com.app.appmanager.AppStateRule
import com.app.appmanager.DeviceApps
import com.app.appmanager.enums.AppType
import com.app.appmanager.enums.SortType
import com.app.appmanager.helper.SharedKey
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.manager.CacheManager
import com.app.appmanager.manager.CacheType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the lists rest on, through DbRepository on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceApps.AppSizes::class])
class DbRepositoryTest {

    @get:Rule
    val appState = AppStateRule()

    private val db get() = appState.db

    @Before
    fun installed() = runBlocking {
        // The apk sizes give the size sorts distinct values: Beta 3000, Gamma 2000, Alpha 1000
        // bytes.
        DeviceApps.install("com.example.beta", "Beta", apkBytes = 3000)
        DeviceApps.install("com.example.alpha", "Alpha", apkBytes = 1000)
        DeviceApps.install("com.example.gamma", "Gamma", system = true, apkBytes = 2000)
        // Rows are inserted beta first, so under the default order the user list reads Beta,
        // Alpha.
        listOf("com.example.beta", "com.example.alpha", "com.example.gamma").forEach { db.insertApp(it) }
    }

    /**
     * Blocks on its own coroutine, so it can be called from inside the runBlocking test bodies.
     */
    private fun labels(type: AppType) = runBlocking { db.getApps(type).map { it.labelName } }

    @Test
    fun rowsAreTypedOnceAndSoftDeletedRowsLeaveTheLists() = runBlocking {
        // Inserting a package that already has a row must not add a second one, so each label
        // still appears once.
        db.insertApp("com.example.beta")
        assertEquals(listOf("Beta", "Alpha"), labels(AppType.INSTALL))
        assertEquals(listOf("Gamma"), labels(AppType.SYSTEM))

        // A soft delete: the row stays, as the isSelectAppByPackageName check shows, but it leaves
        // both the typed list and the search results.
        db.deleteAppInfo("com.example.beta")
        assertEquals(listOf("Alpha"), labels(AppType.INSTALL))
        assertEquals(listOf("Alpha"), db.getSearchedApps("%a%", AppType.INSTALL).map { it.labelName })
        assertEquals(true, db.isSelectAppByPackageName("com.example.beta"))
    }

    @Test
    fun aRowSoftDeletedByIdLeavesTheCachedList() = runBlocking {
        // Reading first caches the list, so the check after the delete by id shows the cached copy
        // is not served stale.
        assertEquals(listOf("Beta", "Alpha"), labels(AppType.INSTALL))
        db.deleteAppInfo(db.getApp("com.example.beta")!!.id)
        assertEquals(listOf("Alpha"), labels(AppType.INSTALL))
    }

    @Test
    fun everyCacheTypeIsFoundByItsValue() {
        // Round-trips each constant through its value, so two constants sharing a value would fail
        // here.
        CacheType.values().forEach { assertEquals(it, CacheType.GetType(it.value)) }
    }

    @Test
    fun foldersKeepTheTimeTheyWereMade() = runBlocking {
        val before = System.currentTimeMillis()
        db.createFolder("Tools")
        db.saveFolder(db.getApp("com.example.alpha")!!, "Games")
        // Both the folder made explicitly and the one saveFolder makes for a new name get a date,
        // stored as text holding epoch milliseconds.
        val dates = db.getFolders().map { it.date!!.toLong() }
        assertEquals(2, dates.size)
        dates.forEach { assertTrue("$it", it in before..System.currentTimeMillis()) }
    }

    @Test
    fun searchMatchesTheLabelWithinTheType() = runBlocking {
        // Patterns carry their own % wildcards; ALL spans user and system apps, while SYSTEM keeps
        // only Gamma.
        assertEquals(listOf("Alpha"), db.getSearchedApps("%lph%", AppType.ALL).map { it.labelName })
        assertEquals(listOf("Gamma"), db.getSearchedApps("%m%", AppType.SYSTEM).map { it.labelName })
        // "%a%" matches all three labels, which come back in insertion order.
        assertEquals(listOf("Beta", "Alpha", "Gamma"), db.getSearchedApps("%a%", AppType.ALL).map { it.labelName })
        assertEquals(emptyList<String>(), db.getSearchedApps("%zz%", AppType.ALL).map { it.labelName })
    }

    @Test
    fun favouritesFollowBothTogglesAfterTheListWasCached() = runBlocking {
        val alpha = db.getApp("com.example.alpha")!!
        assertEquals(emptyList<String>(), db.getFavoriteApps().map { it.labelName })
        // updateFavoriteAppData toggles the flag, so this first call on a non-favourite sets it.
        db.updateFavoriteAppData(alpha.id)
        assertEquals(listOf("Alpha"), db.getFavoriteApps().map { it.labelName })
        // DashboardFragment's own statement: the cached favourites must not outlive it.
        withContext(Dispatchers.IO) { db.execSQL("UPDATE appinfo SET isFavorite = 0 WHERE id = ${alpha.id}") }
        assertEquals(emptyList<String>(), db.getFavoriteApps().map { it.labelName })
    }

    @Test
    fun saveFolderAddsThenRemovesTheAppFromTheFolder() = runBlocking {
        val gamma = db.getApp("com.example.gamma")!!
        // saveFolder toggles membership: the first call adds Gamma to Tools, a second call with
        // the same folder removes it, and other folders stay empty.
        db.saveFolder(gamma, "Tools")
        assertEquals(listOf("Gamma"), db.getFolderWithAppinfo("Tools").map { it.labelName })
        assertEquals(emptyList<String>(), db.getFolderWithAppinfo("Other").map { it.labelName })
        db.saveFolder(gamma, "Tools")
        assertEquals(emptyList<String>(), db.getFolderWithAppinfo("Tools").map { it.labelName })
    }

    @Test
    fun sizeOrdersPutTheLargerApkFirstOrLast() = runBlocking {
        // As the sort dialog does: store the order, drop the cache.
        fun order(sort: SortType) {
            SharedPreferencesManager(appState.context).save(SharedKey.SORT, sort.value)
            CacheManager.getInstance(appState.context).deleteCache()
        }
        order(SortType.APPSIZEDESC)
        // Descending by apk size among user apps: Beta at 3000 comes before Alpha at 1000, and the
        // system app Gamma stays out.
        assertEquals(listOf("Beta", "Alpha"), labels(AppType.INSTALL))
        // Marking every row as a favourite brings the system app Gamma in, so the favourites show
        // the sort across types: 3000, 2000, 1000.
        withContext(Dispatchers.IO) { db.execSQL("UPDATE appinfo SET isFavorite = 1") }
        assertEquals(listOf("Beta", "Gamma", "Alpha"), db.getFavoriteApps().map { it.labelName })

        order(SortType.APPSIZEASC)
        // The ascending order reverses both lists.
        assertEquals(listOf("Alpha", "Beta"), labels(AppType.INSTALL))
        assertEquals(listOf("Alpha", "Gamma", "Beta"), db.getFavoriteApps().map { it.labelName })
    }
}
