/*
 * Contract called with a package name and the broadcast action behind it.
 */
package com.app.appmanager.receiver

interface ReceiverCallback {
    fun onReceiverCallback(packageName: String, action:String?)
}
