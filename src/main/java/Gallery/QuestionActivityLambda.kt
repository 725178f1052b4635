/*
 * Calls activity.v() when invoked; it is typed Nothing, so invoke never returns normally.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.question.VslTemplate2QuestionActivity

class QuestionActivityLambda(
    private val activity: VslTemplate2QuestionActivity
) : Function0<Nothing> {
    override fun invoke(): Nothing {
        activity.v()
    }
}
