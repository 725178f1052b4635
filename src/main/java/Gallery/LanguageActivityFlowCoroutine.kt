package Gallery

import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate1.language.`VslFOLanguage1Activity$onCreate$1$invokeSuspend$$inlined$filter$1`
import kotlinx.coroutines.flow.h

class LanguageActivityFlowCoroutine(private val activity: VslFOLanguage1Activity) {

    /**
     * The caller stays suspended while the terminal operator collects the filtered state flow.
     */
    suspend fun run() {
        // Wraps the activity's state flow in its generated filter, then runs the terminal operator on it
        `VslFOLanguage1Activity$onCreate$1$invokeSuspend$$inlined$filter$1`(activity.adStateFlow)
            .h()
    }
}
