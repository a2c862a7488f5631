/*
 * Provides Locale helpers for Android: the device's top preferred locale, a language-and-country
 * comparison, and two Context extensions that copy the current Configuration, set a requested
 * locale on the copy, and read a string or Resources through a context created from it.
 */
package com.app.extension.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

// Obtiene el lenguaje del dispositivo o Locale.getDefault()
val defaultLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On API 24 and above the user can order several locales; index 0 is the top preference.
        LocaleList.getDefault()[0]
    } else {
        Locale.getDefault()
    }

// Compara dos locales entre si
fun Locale.equalsLanguageAndCountry(locale: Locale): Boolean =
    (this == locale || country == locale.country && language == locale.language)

fun Context.getLocalizedString(requestedLocale: Locale, resourceId: Int): String {
    // Copying keeps the context's own configuration unchanged; only the copy gets the requested
    // locale.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(requestedLocale)
    val localizedContext = createConfigurationContext(configuration)
    // getText returns a CharSequence, and toString drops any styling spans from the resource.
    return localizedContext.getText(resourceId).toString()
}

fun Context.getLocalizedResources(requestedLocale: Locale): Resources {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(requestedLocale)
    val localizedContext = createConfigurationContext(configuration)
    return localizedContext.resources
}
