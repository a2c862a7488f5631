/*
 * Serves a home-screen collection widget by handing the launcher a factory that builds one row per
 * item. The factory copies WidgetProvider.widgetItemList into its own list each time
 * onDataSetChanged runs, and getCount and getViewAt read only that copy. Each row shows a label
 * and an 80x80 icon and carries a fill-in intent holding the item's package name and the click
 * action, which is merged into the pending intent template set on the collection view. The list is
 * empty until the first reload, and onDestroy empties it again.
 */
package com.app.appmanager.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.graphics.drawable.toBitmap
import com.app.appmanager.R
import com.app.appmanager.koin.MyApplication
import com.app.appmanager.sqlite.DbRepository
import com.app.appmanager.sqlite.DbRoomDatabase

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ListRemoteViewsFactory(
            applicationContext, intent
        )
    }

    companion object {
        /**
         * One widget row; a null drawable makes the row's image bitmap null.
         */
        class WidgetItem(var mLabel: String, var mPackageName: String, var resource: Drawable?)

        class ListRemoteViewsFactory(var mContext: Context, intent: Intent?) :
            RemoteViewsFactory {
            /**
             * Snapshot of the provider's items; row positions index into this list, not into the
             * provider's.
             */
            private var mWidgetItems: MutableList<WidgetItem> = ArrayList()
            val db: DbRepository

            init {
                val roomDb =
                    DbRoomDatabase.getDatabase(MyApplication.applicationContext()).dbDao()
                db = DbRepository(roomDb)
            }

            override fun onCreate() {
            }

            override fun getViewTypeCount(): Int {
                return 2
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun hasStableIds(): Boolean {
                return true
            }

            override fun getCount(): Int {
                return mWidgetItems.size
            }

            override fun getViewAt(position: Int): RemoteViews {
                // Position must be below getCount(); a list shorter than the host expects throws
                // IndexOutOfBoundsException here.
                val item = mWidgetItems[position]
                val rv = RemoteViews(
                    mContext.packageName, R.layout.widget_item
                )
                rv.setTextViewText(R.id.widget_item, item.mLabel)
                // Scales whatever drawable size the icon has to exactly 80 by 80 pixels before it
                // is sent across processes.
                val iconBitmap = item.resource?.toBitmap(80, 80)
                rv.setImageViewBitmap(R.id.widget_item_iv, iconBitmap)

                Log.i("Test", "package name: " + item.mPackageName)

                // Setting a fill-intent which will be used to fill the pending intent template
                // set on the collection view.
                val fillInIntent = Intent()
                val extras = Bundle()
                // WidgetProvider reads this key on click to learn which package the row stands
                // for.
                extras.putString(WidgetProvider.EXTRA_PACKAGE_NAME, item.mPackageName)

                fillInIntent.putExtras(extras)

                // Make it possible to distinguish the individual on-click
                // action of a given item
                fillInIntent.action = WidgetProvider.LIST_ITEM_CLICKED_ACTION

                // The fill-in intent is merged into the template only when ll_item is tapped, so
                // taps elsewhere in the row do not carry it.
                rv.setOnClickFillInIntent(R.id.ll_item, fillInIntent)

                // Return the remote views object.
                return rv
            }

            override fun getLoadingView(): RemoteViews? {
                // Returning null lets the host show its default loading view while rows are built.
                return null
            }

            // Reload the data set from the provider's item list.
            override fun onDataSetChanged() {
                Log.i("Test", "onDataSetChanged")
                // Clearing first keeps removed items from lingering and stops rows from doubling
                // on repeated reloads; later changes to the provider list appear only after the
                // next reload.
                mWidgetItems.clear()
                for (widgetItem in WidgetProvider.widgetItemList) {
                    mWidgetItems.add(widgetItem)
                }
            }

            // Destroy the data set.
            override fun onDestroy() {
                mWidgetItems.clear()
            }
        }
    }
}
