/*
 * Sends the user to a phone maker's own auto-start or battery settings screen, chosen by device
 * brand, and records in shared preferences that this was done. getAutoStartPermission lowercases
 * Build.BRAND and picks one brand routine. Each routine first checks that the maker's settings
 * package is installed, then shows a non-cancelable dialog whose positive button saves
 * PREF_KEY_APP_AUTO_START as true and launches an explicit activity. startIntent rethrows launch
 * failures so the Oppo and Vivo routines can try further components in turn, while unrecognised
 * brands just get the flag saved with no dialog.
 */
package com.app.appmanager.helper

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import com.app.appmanager.R
import com.app.appmanager.common.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class AutoStartHelper private constructor() {
    /**
     * Brand values are lowercase because they are compared against the lowercased Build.BRAND;
     * each brand pairs a package, whose presence gates the dialog, with the fully qualified
     * activity class started inside that package.
     */
    private val BRAND_XIAOMI = "xiaomi"
    private val PACKAGE_XIAOMI_MAIN = "com.miui.securitycenter"
    private val PACKAGE_XIAOMI_COMPONENT = "com.miui.permcenter.autostart.AutoStartManagementActivity"
    private val BRAND_LETV = "letv"
    private val PACKAGE_LETV_MAIN = "com.letv.android.letvsafe"
    private val PACKAGE_LETV_COMPONENT = "com.letv.android.letvsafe.AutobootManageActivity"
    private val BRAND_ASUS = "asus"
    private val PACKAGE_ASUS_MAIN = "com.asus.mobilemanager"
    private val PACKAGE_ASUS_COMPONENT = "com.asus.mobilemanager.MainActivity"
    private val BRAND_SAMSUNG = "samsung"
    private val PACKAGE_SAMSUNG_MAIN = "com.samsung.android.lool"
    private val PACKAGE_SAMSUNG_COMPONENT = "com.samsung.android.sm.ui.battery.BatteryActivity"
    private val BRAND_HONOR = "honor"
    private val PACKAGE_HONOR_MAIN = "com.huawei.systemmanager"
    private val PACKAGE_HONOR_COMPONENT = "com.huawei.systemmanager.optimize.process.ProtectActivity"
    private val BRAND_OPPO = "oppo"
    /**
     * Oppo has a second package and two extra activity names; the routine tries the main package
     * with the main component, then the fallback package with the fallback component, then the
     * main package with the FALLBACK_A component.
     */
    private val PACKAGE_OPPO_MAIN = "com.coloros.safecenter"
    private val PACKAGE_OPPO_FALLBACK = "com.oppo.safe"
    private val PACKAGE_OPPO_COMPONENT = "com.coloros.safecenter.permission.startup.StartupAppListActivity"
    private val PACKAGE_OPPO_COMPONENT_FALLBACK = "com.oppo.safe.permission.startup.StartupAppListActivity"
    private val PACKAGE_OPPO_COMPONENT_FALLBACK_A = "com.coloros.safecenter.startupapp.StartupAppListActivity"
    private val BRAND_VIVO = "vivo"
    /**
     * Vivo follows the same three-step order as Oppo, using these packages and components.
     */
    private val PACKAGE_VIVO_MAIN = "com.iqoo.secure"
    private val PACKAGE_VIVO_FALLBACK = "com.vivo.permissionmanager"
    private val PACKAGE_VIVO_COMPONENT = "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
    private val PACKAGE_VIVO_COMPONENT_FALLBACK = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
    private val PACKAGE_VIVO_COMPONENT_FALLBACK_A = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
    private val BRAND_NOKIA = "nokia"
    private val PACKAGE_NOKIA_MAIN = "com.evenwell.powersaving.g3"
    private val PACKAGE_NOKIA_COMPONENT = "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"

    /**
     * A dialog appears only when the brand matches a case and that brand's package is found;
     * otherwise the call may return having done nothing.
     */
    fun getAutoStartPermission(context: Context) {
        // Locale.ROOT keeps the case mapping independent of the device language, so "Samsung"
        // becomes "samsung" and selects autoStartSamsung even under a Turkish locale.
        val brandLower = Build.BRAND.lowercase(Locale.ROOT)
        when (brandLower) {
            BRAND_ASUS -> autoStartAsus(context)
            BRAND_SAMSUNG -> autoStartSamsung(context)
            BRAND_XIAOMI -> autoStartXiaomi(context)
            BRAND_LETV -> autoStartLetv(context)
            BRAND_HONOR -> autoStartHonor(context)
            BRAND_OPPO -> autoStartOppo(context)
            BRAND_VIVO -> autoStartVivo(context)
            BRAND_NOKIA -> autoStartNokia(context)
            else -> SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
        }
    }

    /**
     * If the Asus package is absent nothing is saved; of the brand routines, only the Samsung one
     * writes the flag in that case.
     */
    private fun autoStartAsus(context: Context) {
        if (isPackageExists(context, PACKAGE_ASUS_MAIN)) {
            showAlert(
                context
            ) { dialogInterface, which ->
                try {
                    // The flag is written before the launch, so it is already true when
                    // startIntent throws and the exception is only printed.
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_ASUS_MAIN, PACKAGE_ASUS_COMPONENT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialogInterface.dismiss()
            }
        }
    }

    private fun autoStartSamsung(context: Context) {
        if (isPackageExists(context, PACKAGE_SAMSUNG_MAIN)) {
            showAlert(context) { dialogInterface: DialogInterface, which: Int ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_SAMSUNG_MAIN, PACKAGE_SAMSUNG_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                }
                dialogInterface.dismiss()
            }
        } else {
            // With no Samsung package the flag is still saved, so auto-start is treated as handled
            // without showing any dialog.
            SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
        }
    }

    /**
     * Title, message and button text come from string resources; the listener supplied by each
     * brand routine runs when the positive button is pressed.
     */
    private fun showAlert(context: Context, onClickListener: DialogInterface.OnClickListener) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.resources.getString(R.string.otomatik_baslatma))
            .setMessage(context.resources.getString(R.string.otomatik_baslatma_ayarlayin))
            .setPositiveButton(context.resources.getString(R.string.git), onClickListener)
            .show()
        // Called after show(), this turns off dismissal by back press or outside touch, leaving
        // the positive button as the way out of the dialog.
        dialog.setCancelable(false)
    }

    private fun autoStartXiaomi(context: Context) {
        if (isPackageExists(context, PACKAGE_XIAOMI_MAIN)) {
            showAlert(context) { dialogInterface, which ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_XIAOMI_MAIN, PACKAGE_XIAOMI_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun autoStartLetv(context: Context) {
        if (isPackageExists(context, PACKAGE_LETV_MAIN)) {
            showAlert(context) { dialogInterface, which ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_LETV_MAIN, PACKAGE_LETV_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun autoStartHonor(context: Context) {
        if (isPackageExists(context, PACKAGE_HONOR_MAIN)) {
            showAlert(context) { dialogInterface, which ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_HONOR_MAIN, PACKAGE_HONOR_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun autoStartOppo(context: Context) {
        // Either Oppo package being installed is enough to show the dialog; the nested catches
        // below then walk the three component choices in order.
        if (isPackageExists(context, PACKAGE_OPPO_MAIN) || isPackageExists(context, PACKAGE_OPPO_FALLBACK)) {
            showAlert(context) { dialogInterface, which ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_OPPO_MAIN, PACKAGE_OPPO_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                    // Reached when the first launch throws, since startIntent rethrows instead of
                    // swallowing the failure.
                    try {
                        SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                        startIntent(context, PACKAGE_OPPO_FALLBACK, PACKAGE_OPPO_COMPONENT_FALLBACK)
                    } catch (x: Exception) {
                        Logger.e(Logger.TAG, x)
                        x.printStackTrace()
                        // Third attempt, after the fallback package also failed; a failure here is
                        // logged and the click handler returns.
                        try {
                            SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                            startIntent(context, PACKAGE_OPPO_MAIN, PACKAGE_OPPO_COMPONENT_FALLBACK_A)
                        } catch (y: Exception) {
                            Logger.e(Logger.TAG, y)
                            y.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun autoStartVivo(context: Context) {
        // Same gating and three-step fallback as Oppo, using the Vivo packages.
        if (isPackageExists(context, PACKAGE_VIVO_MAIN) || isPackageExists(context, PACKAGE_VIVO_FALLBACK)) {
            showAlert(context) { dialogInterface: DialogInterface, which: Int ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_VIVO_MAIN, PACKAGE_VIVO_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                    try {
                        SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                        startIntent(context, PACKAGE_VIVO_FALLBACK, PACKAGE_VIVO_COMPONENT_FALLBACK)
                    } catch (x: Exception) {
                        Logger.e(Logger.TAG, x)
                        x.printStackTrace()
                        try {
                            SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                            startIntent(context, PACKAGE_VIVO_MAIN, PACKAGE_VIVO_COMPONENT_FALLBACK_A)
                        } catch (y: Exception) {
                            Logger.e(Logger.TAG, y)
                            y.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun autoStartNokia(context: Context) {
        if (isPackageExists(context, PACKAGE_NOKIA_MAIN)) {
            showAlert(context) { dialogInterface: DialogInterface, which: Int ->
                try {
                    SharedPreferencesManager(context).save(SharedKey.PREF_KEY_APP_AUTO_START, true)
                    startIntent(context, PACKAGE_NOKIA_MAIN, PACKAGE_NOKIA_COMPONENT)
                } catch (e: Exception) {
                    Logger.e(Logger.TAG, e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds an explicit intent from package and class name; startActivity throws, for example
     * ActivityNotFoundException, when that component does not exist, and the exception is printed
     * and rethrown so callers can try another component.
     */
    private fun startIntent(context: Context, packageName: String, componentName: String) {
        try {
            val intent = Intent()
            intent.component = ComponentName(packageName, componentName)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Scans the whole list of installed applications for an exact package name match, returning
     * false if none matches; flags 0 requests no extra metadata.
     */
    private fun isPackageExists(context: Context, targetPackage: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == targetPackage) {
                return true
            }
        }
        return false
    }

    /**
     * The private constructor leaves instance as the way to obtain a helper; since the class holds
     * only constant strings, a fresh object per access behaves the same as a shared one.
     */
    companion object {
        // A new helper is created on every access.
        val instance: AutoStartHelper
            get() = AutoStartHelper()
    }
}
