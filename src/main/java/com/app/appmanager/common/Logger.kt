/*
 * Wraps logging so that info messages and JSON dumps reach Logcat only when Constants.isDebug() is
 * true. Exceptions always go to Firebase Crashlytics, and the same debug check decides whether
 * they also reach Logcat.
 */
package com.app.appmanager.common

import android.util.Log
import com.app.appmanager.manager.Constants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class Logger {
    companion object {


        val TAG = "NotificationSaver"
        val TAG_UI = "UILog"
        val TAG2 = "NotificationListener"
        val FILE_TAG = "FileManager"
        val TAG_WORKER = "Worker"
        val TAG_DB = "DB"

        fun i(tag: String, message: String) {
            if (!Constants.isDebug()) return
            Log.i(tag, message)
        }


        /**
         * Serializes message with Gson and logs it under TAG through i. A null message logs
         * nothing, and serialization errors go to e.
         */
        fun db(title: String, message: Any?) {
            try {
                if (!Constants.isDebug()) return
                message ?: return
                var gson = Gson()
                var json = gson.toJson(message)
                i(TAG, "" + json)
            } catch (e: Exception) {
                e(TAG, e)
                e.printStackTrace()
            }
        }


        fun db(title: String, message: Any?, type: Int?) {
            try {
                if (!Constants.isDebug()) return
                message ?: return
                var gson = Gson()
                var json = gson.toJson(message)
                i(TAG, "" + json)
            } catch (e: Exception) {
                e(TAG, e)
                e.printStackTrace()
            }

        }


        /**
         * Crashlytics recording comes before the debug check so that release builds still report.
         * Failures inside logging are printed and never rethrown.
         */
        fun e(tag: String, exc: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(exc)
                if (!Constants.isDebug()) return
                Log.e(tag, exc.message.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    data class LogData(
        var title: String,
        var message: String,
        var date: String,
        var type: Int? = 0
    )
}
