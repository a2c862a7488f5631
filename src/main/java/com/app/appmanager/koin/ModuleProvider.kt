/*
 * Declares the Koin modules that the application loads at startup. They provide the application
 * object, a Room DAO with a repository built on it, and a shared-preferences helper as singletons,
 * plus view builders.
 */
package com.app.appmanager.koin

import android.content.Context
import com.app.appmanager.helper.SharedPreferencesManager
import com.app.appmanager.generic.ViewBuilder
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object ModuleProvider {
    private const val BASE_URL_QUALIFIER = "qualifier.base.url"

    //region APP
    val appModule = module {
        single { androidContext() as MyApplication }
    }
    //endregion

    //region ROOM
    val roomModule = module {
        // Each single is built once, on first request; the repository on the next line receives
        // this DAO through get().
        single { DbRoomDatabase.getDatabase(get<Context>()).dbDao() }
        single { DbRepository(get()) }
    }
    //endregion

    //region PREF
    val prefModule = module {
        single { SharedPreferencesManager(get<Context>()) }
    }
    //endregion

    //region BUILDER
    val builderModule = module {
        // factory creates a new ViewBuilder on every injection, unlike the singletons above.
        factory { ViewBuilder() }
    }
    //endregion
}
