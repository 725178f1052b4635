/*
 * Supplies a log line showing a boolean flag; modes 0 and 1 name specific flags, any other mode
 * reports isActiveState.
 */
package Gallery

internal class StateLogMessageProvider(private val argument: Boolean, private val mode: Int) : () -> String {

    override fun invoke(): String {
        return when (mode) {
            0 -> "isLoadingAd = ${argument}"
            1 -> "nativeAdHelper.canReloadAd = ${argument}"
            else -> "isActiveState = $argument"
        }
    }
}
