package com.app.appmanager

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.app.appmanager.generic.BaseActivity
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.receiver.NewAppReceiver
import com.app.appmanager.receiver.ReceiverCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: fills the database from the installed apps, then opens Applications, with the
 * bottom navigation to Backups and Settings. While it runs, installs and removals reach the
 * database, the open page and the widget.
 */
class HomeActivity : BaseActivity(), ReceiverCallback {

    private val newAppReceiver = NewAppReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        showProgress(true)

        newAppReceiver.registerCallback(this)
        ContextCompat.registerReceiver(this, newAppReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val navView = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.nav_view)
        lifecycleScope.launch {
            // The lists read the database, so every installed app is in it before the first page opens.
            withContext(Dispatchers.IO) {
                packageManager.getInstalledApplications(0).forEach { db.insertApp(it.packageName) }
            }
            navController.setGraph(R.xml.mobile_navigation)
            showProgress(false)
            navView.setOnItemSelectedListener { item ->
                // Each tab replaces the one above Applications, so back from any tab returns there.
                navController.navigate(item.itemId, null, NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false).build())
                true
            }
            navController.addOnDestinationChangedListener { _, destination, _ ->
                navView.menu.findItem(destination.id)?.isChecked = true
            }
        }
    }

    override fun onReceiverCallback(packageName: String, action: String?) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (action == Intent.ACTION_PACKAGE_ADDED) db.insertApp(packageName) else db.deleteAppInfo(packageName)
            }
            refreshOpenPageViaActivity(BaseModel(data = packageName))
            updateWidget()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(newAppReceiver)
        super.onDestroy()
    }
}
