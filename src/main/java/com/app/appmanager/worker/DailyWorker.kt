/*
 * WorkManager worker that builds a DbRepository over the Room DAO when it is constructed, then on
 * each run logs one line under the worker tag and reports success.
 */
package com.app.appmanager.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.app.appmanager.common.Logger
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase

class DailyWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    private var dbRepository : DbRepository

    init {
        val roomDb = DbRoomDatabase.getDatabase(applicationContext).dbDao()
        dbRepository = DbRepository(roomDb)
    }

    override fun doWork(): Result {
        Logger.i(Logger.TAG_WORKER, "DailyWorker | Result doWork")

        // Success marks the run as finished, so WorkManager does not retry it.
        return Result.success()
    }

}
