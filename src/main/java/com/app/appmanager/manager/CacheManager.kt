/*
 * Keeps an in-memory map from a CacheType's integer value to any object, and builds a DbRepository
 * over the Room database's DAO when constructed. insertCache overwrites the entry for a type,
 * getCache returns it cast to the caller's type, and deleteCache empties the whole map.
 */
package com.app.appmanager.manager

import android.content.Context
import android.util.Log

import com.app.appmanager.common.SingletonHolder
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase
import com.app.generic.ViewData

class CacheManager(var context: Context){
    private val db: DbRepository
    private var cacheMap: MutableMap<Int, Any?> = mutableMapOf()
    init {
        // The database is opened with the application context rather than the context passed to
        // the constructor.
        val database = DbRoomDatabase.getDatabase(MyApplication.applicationContext())
        val dbDao = database.dbDao()
        db = DbRepository(dbDao)
    }

    companion object : SingletonHolder<CacheManager, Context>(::CacheManager)

    fun insertCache(type: CacheType, value: Any){
        cacheMap[type.value] = value
    }

    fun <T> getCache(key: CacheType): T? {
        // The cast is unchecked because T is erased, so a mismatched type only fails where the
        // caller uses the value.
        return cacheMap[key.value] as T?
    }

    /**
     * The rows already come through DbRepository's cache, so the list is handed back as it is,
     * whatever the flag.
     */
    fun getAllApps(apps: MutableList<ViewData>, fromCache: Boolean): MutableList<ViewData> {
        return apps
    }

    fun deleteCache(){
        Log.i("Cache","Cache silindi.")
        cacheMap.clear()
    }
}
