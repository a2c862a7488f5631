/*
 * Wraps PackageManager and several system services so that screens can act on an installed app
 * identified by its package name. It can launch the app, open its settings or uninstall screen,
 * copy its APK out for backup or sharing, and read its size, versions, times, icon and requested
 * permissions. It also pins and refreshes the home-screen widget and adds shortcuts. Many lookups
 * take a nullable package name and return early, or fall back to null, "", 0L, -1L or an empty
 * list instead of throwing. The APK copy methods read and write files on a new IO coroutine, then
 * post their callback to the main thread. Every start made through the stored context adds
 * FLAG_ACTIVITY_NEW_TASK, because that context need not be an Activity.
 */
package com.app.appmanager.manager

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.usage.StorageStatsManager
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.app.appmanager.HomeActivity
import com.app.appmanager.R
import com.app.appmanager.common.FileUtility
import com.app.appmanager.common.SingletonHolder
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase
import com.app.appmanager.widget.WidgetProvider

import java.io.File
import java.net.URLEncoder
import java.nio.file.Files

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

class AppManager constructor(
    var context: Context
){
    /**
     * Built on the application-wide context from MyApplication rather than the constructor's
     * context, so the repository does not depend on which context created this manager.
     */
    private val db = DbRepository(DbRoomDatabase.getDatabase(MyApplication.applicationContext()).dbDao())

    // UYGULAMAYI AÇAR.
    fun openApp(packageName : String?) {
        try {
            if (!packageName.isNullOrEmpty()) {
                // getLaunchIntentForPackage gives null for packages without a launcher entry, so
                // such apps are silently skipped instead of throwing.
                val intent = context.packageManager?.getLaunchIntentForPackage(packageName) ?: return
                // Starting an activity from a non-Activity context without NEW_TASK throws, and
                // the catch below would then swallow it, so nothing would open.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent)
            }
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    // UYGULAMA AYARLARINI AÇAR.
    fun openAppSettings(packageName: String?) {
        try {
            if (!packageName.isNullOrEmpty()) {
                val intent = Intent();
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The settings detail screen identifies its target by a package-scheme URI; for
                // example, "com.example.notes" becomes package:com.example.notes.
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    // UYGULAMAYI SILER.
    fun deleteApp(activity: FragmentActivity?, packageName: String?) {
        try {
            if (!packageName.isNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_DELETE)
                intent.data = Uri.parse("package:${packageName}")
                if (activity != null) {
                    // The system uninstall confirmation reports back to the activity's
                    // onActivityResult under REQUEST_CODE_DELETE_APP, so the caller can refresh
                    // its list. With a null activity, nothing is shown.
                    ActivityCompat.startActivityForResult(activity, intent, Constants.REQUEST_CODE_DELETE_APP, null);
                }
            }
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    // UYGULAMAYI APK DOSYASINI KAYDEDER.
    fun backupApp(appInfo: ApplicationInfo?, callback: () -> Unit = {}) {

        // A null appInfo returns before any work starts, so the callback is never invoked in that
        // case.
        appInfo ?: return

        // Each call creates its own scope that is not bound to any lifecycle, so the copy keeps
        // running after the calling screen closes.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                Log.i("Test", "Aktarim basladi")
                // publicSourceDir is the base APK path, and the whole file is loaded into memory
                // at once.
                var file = File(appInfo.publicSourceDir)
                // Files.readAllBytes needs API 26, so older devices use commons-io instead. A read
                // error in either branch jumps to the catch, and the callback is then skipped.
                var bytes = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.readAllBytes(file.toPath())
                }else{
                    FileUtils.readFileToByteArray(file)
                }

                bytes?.let {
                    val label = appInfo.loadLabel(context.packageManager).toString()

                    val filesDir = "Apk/${label}"
                    // The millisecond timestamp makes each backup name unique inside Apk/<label>,
                    // so backing up the same app twice keeps both files.
                    val fileName = "${System.currentTimeMillis()}.apk"
                    val f = FileUtility.createDownloadFile(context, filesDir, fileName)
                    FileUtility.saveFile(f, bytes)
                }

                // The callback is posted to Main so it can touch views. It only runs when reading
                // and saving raised no exception.
                withContext(Dispatchers.Main) {
                    callback()
                }

                Log.i("Test", "Aktarim tamamlandi")

            }catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkWriteExternalStoragePermission(activity: Activity?, granted: (Boolean) -> Unit = {}) {
        activity?.let {
            // This only reports the current grant state synchronously and never asks the user. A
            // null activity means granted is never called.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                granted(false)
            }else{
                granted(true)
            }
        }
    }

    fun checkPackageUsageStatsPermission(activity : Activity?, callback: () -> Unit = {}) {
        activity?.let {
            // Usage access is an app-op that the user turns on in system settings, so it is
            // checked through AppOpsManager for this app's own uid. The callback runs only when
            // access is not allowed, and it runs before the request line below.
            if ((it.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), it.packageName) != AppOpsManager.MODE_ALLOWED) {
                callback()
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.PACKAGE_USAGE_STATS), Constants.REQUEST_PACKAGE_USAGE_STATS);
                }
            }
        }
    }

    fun checkOPSTRGETUSAGESTATSPermission(callback: (Boolean) -> Unit = {}) {
        try {
            // This looks up this app's own uid and package, so the result reflects only whether
            // this app holds usage access.
            val info: ApplicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                callback(false)
                return
            }
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            var mode = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName)
            }
            callback((mode == AppOpsManager.MODE_ALLOWED))

        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package info cannot be found, access is reported as not granted
            // rather than throwing.
            callback(false)
        }
    }

    fun checkAndShowWidget(activity : Activity?) {
        activity ?: return

        // Pinning a widget from inside an app needs API 26, so older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity != null) {
                var appWidgetManager = activity.getSystemService(AppWidgetManager::class.java)
                var myProvider = ComponentName(activity, WidgetProvider::class.java)
                var successCallback: PendingIntent? = null
                // The pin request is sent only when the launcher supports it. Otherwise
                // successCallback stays null, and the let below skips the request.
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    // Broadcast handed to the launcher along with the pin request.
                    val pinnedWidgetCallbackIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                    // The launcher fires this broadcast once the user places the widget.
                    // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with the same request
                    // code and replaces its extras.
                    successCallback = PendingIntent.getBroadcast(activity, Constants.REQUEST_APPWIDGET, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
                }

                successCallback?.let {
                    appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
                }
            }
        }
    }

    /**
     * Returns a rounded-down human-readable size; for example, 5,767,168 bytes becomes "5 MB",
     * because commons-io divides by whole units.
     */
    fun getAppDisplaySize(packageName: String?): String {

        if(packageName.isNullOrEmpty())
            return ""

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ssm = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

            try {
                val ai = context.packageManager.getApplicationInfo(packageName, 0)
                // Stats are queried per uid on the app's storage volume, so packages that share a
                // uid are counted together. For another app's uid, the platform requires usage
                // access, and without it the call throws and the method falls through to "".
                val stats = ssm.queryStatsForUid(ai.storageUuid, ai.uid)

                val cacheSize: Long = stats.cacheBytes
                val dataSize: Long = stats.dataBytes
                val apkSize: Long = stats.appBytes

                // Only appBytes, the installed code size, is formatted. Cache and data sizes are
                // not included in the result.
                return FileUtils.byteCountToDisplaySize(apkSize)

            } catch (e: Exception) { }

        }else{
            try {
                val ai = context.packageManager.getApplicationInfo(packageName, 0)
                val sourceDir = ai.sourceDir
                // Before API 26 the size is just the base APK file length. File("").length() is 0,
                // so a missing sourceDir yields "0 bytes".
                val file = File(sourceDir ?: "")
                return FileUtils.byteCountToDisplaySize(file.length())
            }catch (e : Exception) {

            }
        }

        // A null or empty name and any lookup failure all end here, so callers cannot tell a
        // failure from an unknown size.
        return ""
    }

    /**
     * Uses the same two size sources as getAppDisplaySize but returns raw bytes. Failure gives 0L,
     * the same as an empty file.
     */
    fun getAppSize(packageName: String?): Long {

        if(packageName.isNullOrEmpty())
            return 0L

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ssm = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

            try {
                val ai = context.packageManager.getApplicationInfo(packageName, 0)
                val stats = ssm.queryStatsForUid(ai.storageUuid, ai.uid)

                val cacheSize: Long = stats.cacheBytes
                val dataSize: Long = stats.dataBytes
                val apkSize: Long = stats.appBytes

                return apkSize

            } catch (e: Exception) { }

        }else{
            try {
                val ai = context.packageManager.getApplicationInfo(packageName, 0)
                val sourceDir = ai.sourceDir
                val file = File(sourceDir ?: "")
                return file.length()
            }catch (e : Exception) {

            }
        }

        return 0L
    }


    /**
     * Returns null for a null name and "" for an uninstalled package, so callers can tell the two
     * apart. An installed app may still report a null versionName.
     */
    fun getVersionName(packageName: String?): String? {
        return try {
            packageName ?: return null
            val info = context.packageManager.getPackageInfo(packageName, 0)
            info?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            ""
        }
    }

    /**
     * Reads the int versionCode field. It gives null for a null name and -1 when the package is
     * not installed.
     */
    fun getVersionCode(packageName: String?): Int? {
        return try {
            packageName ?: return null
            val info = context.packageManager.getPackageInfo(packageName, 0)
            info?.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            -1
        }
    }

    fun getFirstTime(packageName: String?) : Long {
        val packageManager = context.packageManager

        // firstInstallTime is in epoch milliseconds. A null name gives -1L.
        return packageManager.getPackageInfo(packageName ?: return -1L, PackageManager.GET_PERMISSIONS)?.firstInstallTime
            ?: -1L
    }

    /**
     * Returns null for a null name and for any lookup failure, so callers must supply their own
     * placeholder icon.
     */
    fun getIcon(packageName: String?) : Drawable? {
        return try {
            context.packageManager?.getApplicationIcon(packageName ?: return null)
        }catch (e : Exception) {
            null
        }
    }

    /**
     * The modification time of the APK file serves as the last-update time. File.lastModified
     * returns 0 when the file cannot be read.
     */
    fun getLastTime(packageName: String?) : Long {
        val packageManager = context.packageManager
        val info = packageManager?.getApplicationInfo(packageName ?: return -1L, 0)
        val file = File(info?.sourceDir ?: return -1L)

        return file.lastModified()
    }

    fun updateWidget(){
        // SEND A BROADCAST TO EACH INDIVIDUAL WIDGET INSTANCE
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        // getAppWidgetIds gives an empty array when no widget is placed, so the loop then sends
        // nothing.
        if (ids != null) {
            for (id in ids) {
                val intent = Intent(context, WidgetProvider::class.java)
                intent.action = WidgetProvider.REFRESH_WIDGET_ACTION
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    id
                )
                // Intent equality ignores extras, so the intent is encoded into its own data URI.
                // This makes each intent distinct per widget id.
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                context.sendBroadcast(intent)
            }
        }
    }

    fun getApp(packageName: String?): ApplicationInfo? {
        return try {
            context.packageManager.getApplicationInfo(packageName ?: return null, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * requestedPermissions lists what the manifest asks for, not what has been granted. It is null
     * when nothing is declared, which yields an empty list. A new mutable list is returned on each
     * call.
     */
    fun getPermissionsApp(packageName : String?) : MutableList<String> {
        try {
            val packageManager = context.packageManager
            val info = packageManager.getPackageInfo(packageName ?: return ArrayList<String>(), PackageManager.GET_PERMISSIONS)

            return info.requestedPermissions?.toMutableList() ?: ArrayList<String>()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ArrayList<String>()
    }

    fun sharePlayStoreLink(packageName: String?) {

        try{
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            // trimIndent strips the common indentation and the blank first and last lines, leaving
            // just the message and the store URL built from the package name.
            val shareMessage = """
                   
Let me recommend you this application

https://play.google.com/store/apps/details?id=$packageName
                   
                   
                   """.trimIndent()
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The chooser is itself an activity started from the stored context, so it needs
            // NEW_TASK as well.
            context.startActivity(Intent.createChooser(shareIntent, "choose one").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    internal fun shareFile(file : File?, callback: () -> Unit = {}) {

        try {
            // FileProvider turns the file into a content URI under this authority. An authority
            // that does not match a declared provider throws IllegalArgumentException, which the
            // catch swallows.
            val photoURI = file?.let {
                FileProvider.getUriForFile(
                    context,
                    "com.app.widget.manager.provider",
                    it
                )
            }

            // SHARE VIA INTENT
            val intent = Intent(Intent.ACTION_SEND, photoURI);
            intent.type = "application/vnd.android.package-archive";
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // The grant flags let whichever app the user picks read the content URI without
            // storage permission.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK;
            context.startActivity(Intent.createChooser(intent, "Share app via").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The callback runs as soon as the chooser starts, not after the user has picked a
            // target.
            callback()
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This follows the same flow as backupApp, but it writes to a fixed name and then opens the
     * share chooser on the copy.
     */
    fun shareApp(appInfo: ApplicationInfo?, callback: () -> Unit = {}) {

        appInfo ?: return

        CoroutineScope(Dispatchers.IO).launch {

            try {

                Log.i("Test", "Aktarim basladi")
                var file = File(appInfo.publicSourceDir)
                var bytes = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.readAllBytes(file.toPath())
                }else{
                    FileUtils.readFileToByteArray(file)
                }

                bytes?.let {
                    val label = appInfo.loadLabel(context.packageManager).toString()

                    val filesDir = "Share/"
                    // Because the name is just <label>.apk inside Share/, sharing the same app
                    // again replaces the earlier copy.
                    val fileName = "${label}.apk"
                    val f = FileUtility.createDownloadFile(context, filesDir, fileName)
                    FileUtility.saveFile(f, bytes)

                    // The share chooser is started from the IO thread, and its own callback is
                    // left at the default no-op. Only the outer callback below is posted to Main.
                    shareFile(f)
                }

                withContext(Dispatchers.Main) {
                    callback()
                }

                Log.i("Test", "Aktarim tamamlandi")

            }catch (e : Exception) {
                e.printStackTrace()
            }
        }

    }

    interface ManagerListener {

        fun onComplete()
    }

    /**
     * The holder receives the constructor reference, so it builds AppManager from a Context on the
     * first request.
     */
    companion object  : SingletonHolder<AppManager, Context>(::AppManager)

    fun openGooglePlay(packageName: String?) {

        try {
            // The market scheme is handled only by an installed store app. Without one,
            // ActivityNotFoundException leads to the web URL, which a browser can open.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(("market://details?id=$packageName"))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=$packageName"))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun searchInternet(labelName: String?) {

        // URLEncoder form-encodes the label, so spaces become plus signs; for example, "My Notes"
        // becomes My+Notes.
        val url: String = "http://www.google.com/#q=${URLEncoder.encode(labelName, "UTF-8")}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun addShortcut(){
        val shortcutIntent = Intent(context, HomeActivity::class.java)
        shortcutIntent.action = Intent.ACTION_MAIN

        val addIntent = Intent()
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "HelloWorldShortcut");
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
        // This is the legacy launcher broadcast for home-screen shortcuts. The shortcut opens
        // HomeActivity under a fixed name and icon.
        addIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT";
        // The duplicate extra asks the launcher not to add a second copy if the shortcut is
        // already there.
        addIntent.putExtra("duplicate", false); //may it's already there so don't duplicate
        context.sendBroadcast(addIntent);

    }

    fun addShortcut(id : String, shortLabel: String, longLabel : String, intent : Intent?) {

        intent ?: return

        // ShortcutManager exists from API 25, so on any earlier version this is null and no
        // shortcut is added.
        val shortcutManager = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                context.getSystemService(ShortcutManager::class.java)
            }else{
                null
            }
        }else{
            null
        }

        val pinShortcutInfo =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                // The id is the key of the dynamic shortcut. Adding again with an existing id
                // updates that shortcut instead of creating a second one.
                ShortcutInfo.Builder(context, id)
                    .setShortLabel(shortLabel)
                    .setLongLabel(longLabel)
                    .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut))
                    .setIntent(intent)
                    .build()
            }else{
                null
            }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && shortcutManager != null){
            // Dynamic shortcuts appear in the launcher's long-press menu for this app, not as
            // pinned home-screen icons.
            shortcutManager.addDynamicShortcuts(listOf(pinShortcutInfo))
        }
    }

}
