/*
 * Receives package broadcasts and forwards only added or removed actions, with the package name,
 * to the callback set through registerCallback. Until a callback is registered, matching
 * broadcasts are dropped.
 */
package com.app.appmanager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NewAppReceiver : BroadcastReceiver() {
    private var receiverCallback: ReceiverCallback? = null

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("DEBUG", " test for application install/uninstall")
        // For a package: data URI the scheme-specific part holds the package name; with no data
        // URI the name becomes an empty string.
        var packageName = intent.data?.encodedSchemeSpecificPart
        if ( packageName == null){
            packageName = ""
        }
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED ->
                receiverCallback?.onReceiverCallback(packageName, intent.action)
            else -> return
        }
    }
    fun registerCallback(receiverCallback: ReceiverCallback?) {
        this.receiverCallback = receiverCallback
    }
}
