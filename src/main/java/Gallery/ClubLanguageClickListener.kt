/*
 * Handles the buttons on the language screen. Type 0 reads the row chosen in the activity's
 * ClubLanguageAdapter and saves its name in two preference stores. It then switches both the
 * process default locale and the activity's resource configuration to that name. After that it
 * starts ClubLoadingData with an ActionCallback of type 11, and if nothing is chosen it shows a
 * toast instead.
 */
package Gallery

import android.util.Log
import android.view.View
import android.widget.Toast
import com.brilevia.gallery.R
import com.brilevia.gallery.SharedPref
import com.brilevia.gallery.activity.ClubLanguageActivity
import com.brilevia.gallery.adapter.ClubLanguageAdapter
import com.brilevia.gallery.async.ClubLoadingData
import com.brilevia.gallery.model.ClubLanguage
import java.util.Locale

/**
 * Click handler of the language screen: type 0 applies the selected language, any other type goes back.
 */
class ClubLanguageClickListener(
    val activity: ClubLanguageActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter: ClubLanguageAdapter = activity.languageAdapter
                // A negative selectedPosition means no row has been picked, so the selection stays
                // null and the toast branch runs.
                val pos = adapter.selectedPosition
                val selectedLanguage: ClubLanguage? = if (pos >= 0) adapter.languages[pos] as ClubLanguage else null
                if (selectedLanguage != null) {
                    val sharedPref = activity.getSharedPreferences("app_prefs", 0)
                    val editor = sharedPref.edit()
                    val language = selectedLanguage.name
                    // The name goes into both app_prefs and the SharedPref singleton's store, so
                    // readers of either store see the same choice.
                    editor.putString("selectedLanguage", language).apply()
                    val instance = SharedPref.getInstance()
                    instance.preferences.edit().putString(instance.selectedLanguageKey, language).apply()
                    sharedPref.edit().putBoolean("isLanguageSelected", true).apply()
                    val locale = Locale(language)
                    Locale.setDefault(locale)
                    val resources = activity.getResources()
                    val configuration = resources.getConfiguration()
                    configuration.setLocale(locale)
                    // The configuration is updated before loading starts, so strings resolved
                    // afterwards come from the new locale.
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics())
                    Log.e("TAG@@@", "onClick: ClubHomeGallery ")
                    ClubLoadingData(ActionCallback(activity, 11)).execute()
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_select_language), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any type other than 0 acts like the system back button.
                activity.getOnBackPressedDispatcher().onBackPressed()
            }
        }
    }
}
