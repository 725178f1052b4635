/*
 * Suspending bridge that casts the Activity to VslTemplate4Language1BaseActivity before calling
 * loadLfo2Ads. An Activity of another type throws ClassCastException at the cast.
 */
package Gallery

import android.app.Activity
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity

suspend fun NativeLfoTemplate4Continuation(loadLfo2Ads: NativeLFOUtils, activity: Activity) {
    loadLfo2Ads.loadLfo2Ads(activity as VslTemplate4Language1BaseActivity)
}
