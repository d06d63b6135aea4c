package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate

/** App strings in the language chosen in the app, which may differ from the system's. */
object LocalizedText {
    @JvmStatic
    fun get(context: Context, id: Int, vararg args: Any?): String {
        // When application locales are set, strings come from a context built on a copy of the
        // configuration, leaving the given context's configuration untouched; a blank tag list
        // uses the given context as is.
        val currentLocaleString = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        val localizedContext = if (currentLocaleString.isNotBlank()) {
            context.createConfigurationContext(
                Configuration(context.resources.configuration).apply {
                    setLocales(LocaleList.forLanguageTags(currentLocaleString))
                },
            )
        } else {
            context
        }
        return localizedContext.getString(id, *args)
    }
}
