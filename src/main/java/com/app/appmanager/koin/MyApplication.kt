/*
 * Application entry point. onCreate first starts Koin with the modules from ModuleProvider, then
 * enqueues a daily background worker, then asks AppManager to update the widget. The companion
 * keeps the instance so code without a Context can get the application context.
 */
package com.app.appmanager.koin

import android.app.Application
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.app.appmanager.common.Logger
import com.app.appmanager.manager.AppManager
import com.app.appmanager.worker.DailyWorker
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication: Application() {


    init {
        // Set at construction, before onCreate, so applicationContext() works from then on.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        startKoinInternal()
        startWorkManager()

        AppManager.getInstance(applicationContext).updateWidget()
    }

    //region WORKER
    val UniqueWorkName = "MyUniqueWorkName"
    private fun startWorkManager() {
        // Periodic Work Manager
        val periodicWorkRequest = PeriodicWorkRequest
            .Builder(DailyWorker::class.java, 1, TimeUnit.DAYS)
            .build()
        // KEEP leaves an already enqueued work with this name untouched, so relaunching the app
        // does not restart the one-day schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            UniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
        )
        Logger.i(Logger.TAG_WORKER, "MyApplication started")
    }
    //endregion

    //region KOIN
    private fun startKoinInternal() {
        startKoin {
            androidLogger() // Use Koin logger
            // Registers this instance as the Koin Android context, which lets appModule cast
            // androidContext() to MyApplication.
            androidContext(this@MyApplication) // Koin Android Context
            androidFileProperties() // use properties from assets/koin.properties

            modules(ModuleProvider.appModule)

            modules(ModuleProvider.roomModule)

            modules(ModuleProvider.prefModule)

            modules(ModuleProvider.builderModule)
        }
    }
    //endregion

    companion object {
        private var instance: MyApplication? = null
        /**
         * The !! throws NullPointerException if called before any MyApplication was constructed.
         */
        fun applicationContext(): Context = instance!!.applicationContext
    }
}
