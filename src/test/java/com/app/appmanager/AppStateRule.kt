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
 * JVM. Before a test, the process singletons are rebuilt on this test's application; after it, Koin
 * (which MyApplication starts) is stopped and WorkManager and its start-up initializer forgotten, so
 * the next start begins anew.
 */
class AppStateRule : ExternalResource() {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The repository the app's Koin module hands out, on this test's database. */
    val db: DbRepository get() = DbRepository(DbRoomDatabase.getDatabase(context).dbDao())

    override fun before() {
        val field = DbRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as? DbRoomDatabase)?.let { runCatching { it.close() } }
        field.set(null, null)
        renew(AppManager, AppManager(context))
        renew(CacheManager, CacheManager(context))
        renew(LanguageUtility, LanguageUtility::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(context))
    }

    override fun after() {
        stopKoin()
        listOf("androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance", "androidx.work.impl.WorkManagerImpl" to
            "sDefaultInstance", "androidx.startup.AppInitializer" to "sInstance").forEach { (owner, name) ->
            Class.forName(owner).getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun <T> renew(holder: SingletonHolder<T, Context>, instance: T) {
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, instance)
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
