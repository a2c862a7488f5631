/*
 * Callback through which an implementer receives a new, possibly null, language value.
 */
package com.app.appmanager.helper

interface LanguageListener {
    fun updateLanguage(language: String?)
}
