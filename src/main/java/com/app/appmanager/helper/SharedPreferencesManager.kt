/*
 * Wraps one private SharedPreferences file with typed save and read helpers, keyed either by
 * SharedKey names or by raw strings. Writes go through apply(), which updates the in-memory store
 * at once and writes to disk in the background, so a read right after a save already sees the new
 * value.
 */
package com.app.appmanager.helper

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(val context: Context) {
    /**
     * Every instance opens the same file, so all of them see one shared store.
     */
    private val PREFS_NAME = "apmanager"
    val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A null text passed to putString removes the key rather than storing null.
     */
    fun save(key: SharedKey, text: String?) {
        val editor = sharedPref.edit()
        editor.putString(key.name, text)
        editor.apply()
    }

    fun save(key: SharedKey, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key.name, value)
        editor.apply()
    }

    fun save(key: SharedKey, status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key.name, status)
        editor.apply()
    }

    /**
     * The string-keyed overloads reach keys outside SharedKey; the string "LANGUAGE" reads the
     * same entry as SharedKey.LANGUAGE.
     */
    fun getValueString(key: String): String? {
        return sharedPref.getString(key, null)
    }

    fun getValueString(key: SharedKey): String? {
        return sharedPref.getString(key.name, null)
    }

    /**
     * Missing keys read as 0 here, whereas the SharedKey overload takes a default chosen by the
     * caller.
     */
    fun getValueInt(key: String): Int {
        return sharedPref.getInt(key, 0)
    }

    fun getValueInt(key: SharedKey, defaultValue: Int): Int {
        return sharedPref.getInt(key.name, defaultValue)
    }

    fun getValueBoolean(key: SharedKey, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key.name, defaultValue)
    }

    /**
     * Yields an empty string, not null, when no language was saved; getLanguage lets the caller
     * choose that default instead.
     */
    val language: String?
        get() = sharedPref.getString(SharedKey.LANGUAGE.name, "")

    fun getLanguage(defaultValue: String): String? {
        return sharedPref.getString(SharedKey.LANGUAGE.name, defaultValue)
    }

    /**
     * Writes the same LANGUAGE entry that save(SharedKey.LANGUAGE, text) would.
     */
    fun changeApplicationLanguage(language: String) {
        val editor = sharedPref.edit()
        editor?.putString(SharedKey.LANGUAGE.name, language)
        editor?.apply()
    }

    /**
     * Removes every key in the file, including the auto-start flag and the saved language.
     */
    fun clearSharedPreference() {
        val editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

    fun removeValue(key: String) {
        val editor = sharedPref.edit()
        editor.remove(key)
        editor.apply()
    }
}
