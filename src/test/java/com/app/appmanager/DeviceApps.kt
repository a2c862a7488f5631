/*
 * Registers fake packages with Robolectric's shadow package manager and answers the storage-size
 * queries made about them. install writes a temporary APK of apkBytes bytes and wraps it in a
 * PackageInfo with a fresh uid. It then registers the package, the mapping from uid to package,
 * and a launcher activity. AppSizes, used as a shadow of StorageStatsManager, maps a uid back to
 * its package and reports the APK's file length. The size the app sees is therefore the apkBytes
 * that was given.
 */
package com.app.appmanager

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.UUID

/**
 * The phone's part under Robolectric: apps installed on it, each with a label, an APK file of the given
 * size, a launcher activity and its own uid. [AppSizes] answers the app-size queries from those APKs.
 */
object DeviceApps {
    /**
     * The counter lives in an object, so it keeps counting across the tests in one JVM, and every
     * install within that JVM gets a different uid.
     */
    private var nextUid = 10100

    fun install(packageName: String, label: String, system: Boolean = false, apkBytes: Int = 1024,
                permissions: Array<String>? = null): PackageInfo {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only the file's length is ever read back, so its contents don't matter. deleteOnExit
        // removes the file when the JVM ends.
        val apk = File.createTempFile(packageName, ".apk").apply { writeBytes(ByteArray(apkBytes) { 7 }); deleteOnExit() }
        val uid = nextUid++
        val info = PackageInfo().apply {
            this.packageName = packageName
            versionName = "2.1"
            longVersionCode = 21
            firstInstallTime = 1_600_000_000_000
            lastUpdateTime = 1_700_000_000_000
            requestedPermissions = permissions
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                // Only system = true sets FLAG_SYSTEM; every other install gets no flags.
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
                sourceDir = apk.path
                publicSourceDir = apk.path
                this.uid = uid
                minSdkVersion = 24
                targetSdkVersion = 34
            }
        }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(info)
        // AppSizes depends on this mapping. Without it, getPackagesForUid finds no package and the
        // query throws NameNotFoundException.
        pm.setPackagesForUid(uid, packageName)
        val launcher = ComponentName(packageName, "$packageName.MainActivity")
        pm.addActivityIfNotPresent(launcher)
        // The MAIN/LAUNCHER filter is what makes the package answer a query for launcher
        // activities.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return info
    }

    @Implements(StorageStatsManager::class)
    class AppSizes {
        @Implementation
        fun queryStatsForUid(storageUuid: UUID?, uid: Int): StorageStats {
            val pm = ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
            // The first package registered for the uid is used; a uid that is not known throws
            // NameNotFoundException.
            val name = pm.getPackagesForUid(uid)?.firstOrNull() ?: throw PackageManager.NameNotFoundException()
            // storageUuid is ignored, and only codeBytes is filled in. An install with apkBytes =
            // 3_400_000 gets codeBytes 3_400_000.
            return StorageStats().apply { codeBytes = File(pm.getApplicationInfo(name, 0).sourceDir).length() }
        }
    }
}
