/*
 * Holds a debug flag that always returns false and distinct integer request codes from 10000 to
 * 10004.
 */
package com.app.appmanager.manager

class Constants {
    companion object {
        fun isDebug() = false

        val REQUEST_CODE_INSTALL_APP = 10000
        val REQUEST_CODE_DELETE_APP = 10001
        val REQUEST_WRITE_EXTERNAL_STORAGE = 10002
        val REQUEST_APPWIDGET = 10003
        val REQUEST_PACKAGE_USAGE_STATS = 10004
    }
}
