/*
 * Runs the LFO native ad load for the given language activity as a suspending call.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity

class NativeLfoLoadCoroutine(val activity: VslTemplate4Language1BaseActivity) {
    suspend fun run() = NativeLFOUtils.loadLfo2Ads(activity)
}
