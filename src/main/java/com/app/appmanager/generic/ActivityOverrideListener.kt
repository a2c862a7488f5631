/*
 * Callbacks an activity can forward to a listener: menu item selection, activity results, options
 * menu creation, and a page refresh that carries an optional BaseModel.
 */
package com.app.appmanager.generic

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.app.appmanager.generic.recyclerview.BaseModel

interface ActivityOverrideListener {

    fun menuItemSelected(item: MenuItem)
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun refreshOpenPageViaActivity(data: BaseModel?)
    fun onCreateOptionsMenu(menu: Menu?)
}
