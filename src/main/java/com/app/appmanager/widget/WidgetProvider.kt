/*
 * Home-screen widget provider that lists the user's favourite apps and handles the widget's own
 * buttons. Each update or refresh first reloads favourites from the Room-backed repository into
 * the companion list widgetItemList, pairing each app with an icon. onUpdate then wires each
 * widget's list adapter, refresh button, header click and row-click template. onReceive routes
 * broadcasts by action: it launches a clicked package, reloads and marks the list data changed, or
 * opens this app. The list lives in the companion, so it outlives the short-lived provider
 * instance created for each broadcast.
 */
package com.app.appmanager.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.app.appmanager.R
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.manager.AppManager
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetProvider: AppWidgetProvider() {
    /**
     * Uses the application context rather than the broadcast's context, which lets it be built as
     * a field initializer when the provider is constructed.
     */
    val db: DbRepository =  DbRepository(DbRoomDatabase.getDatabase(MyApplication.applicationContext()).dbDao())

    companion object {
        var LIST_ITEM_CLICKED_ACTION = "LIST_ITEM_CLICKED_ACTION"
        var REFRESH_WIDGET_ACTION = "REFRESH_WIDGET_ACTION"
        var OPEN_MY_APP_ACTION = "OPEN_MY_APP_ACTION"
        var EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME"
        // These two equal the framework's APPWIDGET_UPDATE and APPWIDGET_DELETED action values, so
        // system broadcasts match these branches in onReceive.
        var ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        var ACTION_WIDGET_DELETED ="android.appwidget.action.APPWIDGET_DELETED"
        // Starts empty and is replaced as a whole by each loadWidgetItems call, never appended to.
        var widgetItemList: MutableList<WidgetService.Companion.WidgetItem> = mutableListOf()

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // The coroutine allows the suspend database read. Views are built only after the items
        // load, and onUpdate itself returns before this work finishes.
        CoroutineScope(Dispatchers.Main).launch {
            loadWidgetItems(context)

            // Perform this loop procedure for each App Widget that belongs to this provider
            appWidgetIds?.forEach { appWidgetId ->
                val views = RemoteViews(context?.packageName, R.layout.widget_layout).apply {
                    // Set up the collection
                    setEmptyView(R.id.widget_list,R.id.empty_view)
                    val intent = Intent(context, WidgetService::class.java)
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // Encoding the intent, widget-id extra included, into its data makes each
                    // widget's intent distinct under Intent.filterEquals, which ignores extras.
                    // Without it, all widgets would share one adapter intent.
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                    setRemoteAdapter(R.id.widget_list, intent)

                    // Set up refresh button
                    val refreshIntent = Intent(context, WidgetProvider::class.java)
                    refreshIntent.action = REFRESH_WIDGET_ACTION
                    refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
                    refreshIntent.data = Uri.parse(refreshIntent.toUri(Intent.URI_INTENT_SCHEME))
                    // Request code 0 is shared by every widget, so the per-widget data set above
                    // is what keeps each refresh PendingIntent separate.
                    val refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE)
                    setOnClickPendingIntent(R.id.refresh_button, refreshPendingIntent)

                    // This intent has no widget id and no data, so every widget gets the same
                    // PendingIntent.
                    setOnClickPendingIntent(R.id.top_row, getPendingSelfIntent(context, OPEN_MY_APP_ACTION))

                    val clickIntent = Intent(context, WidgetProvider::class.java)
                    clickIntent.action = LIST_ITEM_CLICKED_ACTION
                    clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId)
                    clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))

                    // The template must be mutable so list items can merge their fill-in extras
                    // into it. The per-widget data gives each widget its own template, so
                    // FLAG_UPDATE_CURRENT replaces only that widget's extras.
                    val clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent,PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    setPendingIntentTemplate(R.id.widget_list, clickPendingIntent)
                }
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
            super.onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    /**
     * Builds an immutable broadcast to this provider's class that carries only the action. With
     * request code 0 and no data, repeated calls with the same action yield the same
     * PendingIntent.
     */
    protected fun getPendingSelfIntent(context: Context?, action: String?): PendingIntent? {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private suspend fun loadWidgetItems(context: Context?) {
        var allFavApps = db.getFavoriteApps()
        var widgetItems = allFavApps.map { appinfo ->
            val packageIcon = context?.let { AppManager.getInstance(it)?.getIcon(appinfo.packageName) } ?: ContextCompat.getDrawable(MyApplication.applicationContext(), R.mipmap.ic_launcher)
            WidgetService.Companion.WidgetItem(
                appinfo.labelName ?: "",
                appinfo.packageName ?: "",
                packageIcon)
        }
        widgetItemList = widgetItems.toMutableList()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches APPWIDGET_UPDATE to onUpdate, so an update broadcast runs both
        // onUpdate and the ACTION_WIDGET_UPDATE branch below, and each reloads the items.
        super.onReceive(context,intent)
        Log.i("Test", "intent action: ${intent?.action}")
        if(intent?.action == LIST_ITEM_CLICKED_ACTION){
            // Get the clicked package name
            val packageName = intent?.getStringExtra(
                Companion.EXTRA_PACKAGE_NAME)

            Log.i("Test", "intent packageName: $packageName")
            Log.i("Test", "intent packageName: ${intent.getDataString()}")
            Log.i("Test", "intent packageName: ${intent.extras?.getString(Companion.EXTRA_PACKAGE_NAME)}")

            // getLaunchIntentForPackage gives null for a package with no launchable activity, and
            // then nothing starts.
            val packageIntent: Intent? =  packageName?.let { context?.packageManager?.getLaunchIntentForPackage(it)  }
            packageIntent?.let {
                // NEW_TASK is required because the activity is started from a receiver context,
                // not from an activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(it)
            }
        }
        else if(intent?.action == REFRESH_WIDGET_ACTION){
            // Reloads before notifying, so the rebuilt list reads the new items. A missing
            // widget-id extra yields INVALID_APPWIDGET_ID.
            CoroutineScope(Dispatchers.Main).launch {
                loadWidgetItems(context)
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list)
            }
        }
        else if (intent?.action == ACTION_WIDGET_UPDATE) {
            CoroutineScope(Dispatchers.Main).launch {
                loadWidgetItems(context)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(context?.let {
                    ComponentName(it, WidgetProvider::class.java)
                })
                // Marks the list stale on every widget of this provider, after the reload, so the
                // list rebuilds from the new items.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds,R.id.widget_list)
            }
        }
        else if (intent?.action == ACTION_WIDGET_DELETED) {
            // Nothing to do when a widget is deleted
        }
        else if (intent?.action == OPEN_MY_APP_ACTION) {
            // Passes this app's own package name to AppManager.openApp. Nothing happens if context
            // or the manager instance is null.
            context?.let { AppManager.getInstance(it)?.openApp(it.packageName) }
        }
    }

}
