package com.app.appmanager.enums

import android.content.Context
import com.app.appmanager.R

/**
 * Entries are in the order of the language dialog. SYSTEM's empty code stands for the device's
 * language; title is the entry's string resource.
 */
enum class LanguageCodes(var code: String, var title: Int) {
    SYSTEM("", R.string.language_system),
    EN("en", R.string.language_english),
    TR("tr", R.string.language_turkish);

    companion object {
        /**
         * A code no entry offers falls back to EN, so the result always has a code to store.
         */
        fun GetCode(code: String?): LanguageCodes {
            return values().firstOrNull { it != SYSTEM && it.code == code } ?: EN
        }

        /**
         * Maps a dialog index to its entry; an index outside the list gives SYSTEM.
         */
        fun GetCode(index: Int?): LanguageCodes {
            return values().getOrNull(index ?: -1) ?: SYSTEM
        }

        fun GetCodeIndex(code: String?): Int {
            return GetCode(code).ordinal
        }

        fun TitlesArray(context: Context?): Array<String> {
            return values().map { context?.getString(it.title) ?: it.name }.toTypedArray()
        }
    }
}
