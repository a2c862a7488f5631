package com.app.appmanager.language

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(base: Context?) : ContextWrapper(base) {
    companion object {
        /**
         * Gives a context whose configuration carries the language. A null or empty language, or
         * a null context, leaves the context as it is.
         */
        fun wrap(context: Context?, language: String?): ContextWrapper {
            if (context == null || language.isNullOrEmpty()) {
                return MyContextWrapper(context)
            }
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(language))
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
