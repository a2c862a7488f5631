/*
 * Works out the app's language code, either from a code string or from a code index. If neither
 * gives a code, it uses the device's first system locale. The result is passed through
 * LanguageCodes.GetCode. Both getLanguage overloads then compare it with the language stored in
 * SharedPreferencesManager, reading EN as the default. They call changeApplicationLanguage only
 * when the two differ. Any exception is logged and the EN code is returned.
 */
package com.app.appmanager.language

import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.app.appmanager.common.Logger
import com.app.appmanager.common.SingletonHolder
import com.app.appmanager.enums.LanguageCodes
import com.app.appmanager.helper.SharedPreferencesManager

class LanguageUtility private constructor(private var context: Context) {
    companion object : SingletonHolder<LanguageUtility, Context>(::LanguageUtility)

    fun getLanguage(inputCode: String?): String{
        try {
            var language = inputCode
            if(language.isNullOrEmpty()) {
                // From API 24 (N) the system configuration holds a list of locales, so the first
                // entry is read; older versions expose a single locale.
                language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Resources.getSystem().configuration.locales.get(0).language
                } else {
                    Resources.getSystem().configuration.locale.language
                }
            }
            // The stored language is read before the new code is mapped, so the comparison below
            // sees the value that was saved earlier.
            val prefLanguage = SharedPreferencesManager(context).getLanguage(LanguageCodes.EN.code)
            language = LanguageCodes.GetCode(language).code
            if(prefLanguage != language) {
                SharedPreferencesManager(context).changeApplicationLanguage(language)
            }
            return language
        }catch (ex: Exception){
            ex.printStackTrace()
            Logger.e(Logger.TAG, ex)
        }
        /**
         * Reached only when the try block threw.
         */
        return LanguageCodes.EN.code
    }

    fun getLanguage(codeIndex: Int?): String{
        try {
            var languageType = LanguageCodes.GetCode(codeIndex).code
            // When the index maps to an empty code, the system locale is used instead, the same as
            // a null or empty string in the other overload.
            if(languageType.isEmpty()) {
                languageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Resources.getSystem().configuration.locales.get(0).language
                } else {
                    Resources.getSystem().configuration.locale.language
                }
            }
            val prefLanguage = SharedPreferencesManager(context).getLanguage(LanguageCodes.EN.code)
            // The system language is mapped again, so both branches end as a LanguageCodes code
            // before the comparison.
            val language = LanguageCodes.GetCode(languageType).code
            if(prefLanguage != language) {
                SharedPreferencesManager(context).changeApplicationLanguage(language)
            }
            return language
        }catch (ex: Exception){
            ex.printStackTrace()
            Logger.e(Logger.TAG, ex)
        }
        return LanguageCodes.EN.code
    }

    fun getPrefLanguage(): String?{
        return SharedPreferencesManager(context).getLanguage(LanguageCodes.EN.code)
    }
}
