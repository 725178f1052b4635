/*
 * Records each incoming visibility flag and, when it is true, starts the pager's shown callback
 * and then its content load.
 */
package Gallery

import androidx.lifecycle.lifecycleScope
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagerVisibilityCollector(val pager: OnboardingFragmentLazyPager) {

    var shouldShow: Boolean = false

    suspend fun run(value: Boolean) {
        shouldShow = value
        if (shouldShow)
            // Tied to the pager's lifecycle scope, so destroying that lifecycle cancels this work.
            pager.lifecycleScope.launch(Dispatchers.Main) {
                pager.onPageShown()
                pager.loadContent()
            }
    }
}
