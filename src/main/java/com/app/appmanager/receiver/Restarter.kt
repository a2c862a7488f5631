/*
 * Broadcast receiver whose onReceive takes no action on any intent.
 */
package com.app.appmanager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class Restarter : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
    }
}
