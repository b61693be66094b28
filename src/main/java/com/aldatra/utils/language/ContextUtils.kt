package com.aldatra.utils.language

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's language. Android 13 and later keep a language per app; older ones get it set on the
 * app's resources. (appcompat 1.6's AppCompatDelegate offers the per-app calls; this build's
 * appcompat 1.3 has none, so these make them on the platform.)
 */
object ContextUtils {

    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Empty while the app follows the device's language. */
    fun getApplicationLocales(context: Context): LocaleListCompat =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleListCompat.wrap(context.getSystemService(LocaleManager::class.java).applicationLocales)
        } else LocaleListCompat.getEmptyLocaleList()

    fun setApplicationLocales(context: Context, locales: LocaleListCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java).applicationLocales =
                LocaleList.forLanguageTags(locales.toLanguageTags())
        }
    }
}
