/*
 * Suspending bridge that casts the Activity to VslTemplate3Language1Activity and then calls
 * loadLfo2ForLanguage. Any other Activity type throws ClassCastException.
 */
package Gallery

import android.app.Activity
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

suspend fun NativeLfoTemplate3Continuation(loadLfo2ForLanguage: NativeLFOUtils, activity: Activity) {
    loadLfo2ForLanguage.loadLfo2ForLanguage(activity as VslTemplate3Language1Activity)
}
