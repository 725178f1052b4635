/*
 * Each invoke builds a new ImpressionTracker for the stored context, so creation can be deferred.
 */
package Gallery

import android.content.Context
import com.vungle.ads.internal.ImpressionTracker

/**
 * Creates an [ImpressionTracker] for [context].
 */
class ImpressionTrackerFactory(
    val context: Context,
) : Function0<ImpressionTracker> {
    override operator fun invoke(): ImpressionTracker = ImpressionTracker(context)
}
