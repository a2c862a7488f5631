/*
 * Preference keys; SharedPreferencesManager stores each entry under the constant's enum name.
 */
package com.app.appmanager.helper

enum class SharedKey {
    PREF_KEY_APP_AUTO_START,
    LANGUAGE,
    PASS_CODE,
    INSTALL,
    FILTERDATE,
    MEDIARECEIVER,
    AD_COUNT,
    FIREBASE_DB,
    TRANSFER,
    SORT
}
