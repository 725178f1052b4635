/*
 * Looks up the answer-list RecyclerView in the activity's view hierarchy on every invoke call
 * instead of caching it. findViewById returns null when no view has that id.
 */
package Gallery

import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3QuestionActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RecyclerViewAnswerProvider(val activity: VslTemplate3QuestionActivity) : Lambda<RecyclerView?>(
    0
), Function0<RecyclerView?> {
    override fun invoke(): RecyclerView? {
        val recyclerViewAnswerList = com.elrino.firstopen.R.id.recyclerViewAnswerList
        return activity.findViewById<RecyclerView>(recyclerViewAnswerList)
    }
}
