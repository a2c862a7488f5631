package com.app.appmanager.worker

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import com.app.appmanager.AppStateRule
import com.app.appmanager.koin.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** J3: the start enqueues one daily worker under its unique name, a second start keeps it, and it succeeds. */
@RunWith(RobolectricTestRunner::class)
class DailyWorkerTest {

    @get:Rule
    val appState = AppStateRule()

    @Test
    fun theStartEnqueuesOneDailyWorkerThatASecondStartKeepsAndThatSucceeds() {
        val app = appState.context as MyApplication
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(app.UniqueWorkName).get() }
        val first = work().single()
        // Due at once, the work may already be running by now.
        assertTrue(first.state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))

        stopKoin()
        app.onCreate()
        assertEquals(first.id, work().single().id)

        val worker = TestWorkerBuilder.from(app, DailyWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
    }
}
