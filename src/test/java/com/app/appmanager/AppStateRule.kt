package com.app.appmanager

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.app.appmanager.common.SingletonHolder
import com.app.appmanager.language.LanguageUtility
import com.app.appmanager.manager.AppManager
import com.app.appmanager.manager.CacheManager
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric makes a new MyApplication for each test but keeps static state across the tests of one
 * JVM. After each test the process-wide state goes, as when a process ends: Koin (which MyApplication
 * starts) is stopped, and the Room instance, the SingletonHolder instances, WorkManager and its start-up
 * initializer are forgotten, so the next test's start builds them on its own application (the
 * receivers that Robolectric makes at the start, WidgetProvider among them, included).
 */
class AppStateRule : ExternalResource() {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The repository the app's Koin module hands out, on this test's database. */
    val db: DbRepository get() = DbRepository(DbRoomDatabase.getDatabase(context).dbDao())

    override fun after() {
        stopKoin()
        val database = DbRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (database.get(null) as? DbRoomDatabase)?.let { runCatching { it.close() } }
        database.set(null, null)
        forget(AppManager) { AppManager(it) }
        forget(CacheManager) { CacheManager(it) }
        forget(LanguageUtility) {
            LanguageUtility::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(it)
        }
        listOf("androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance", "androidx.work.impl.WorkManagerImpl" to
            "sDefaultInstance", "androidx.startup.AppInitializer" to "sInstance").forEach { (owner, name) ->
            Class.forName(owner).getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun <T> forget(holder: SingletonHolder<T, Context>, creator: (Context) -> T) {
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(holder, creator)
    }

    /** Runs the main looper and lets background work go on until [done] holds (at most ~10 s). */
    fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("condition not met in time")
    }
}
