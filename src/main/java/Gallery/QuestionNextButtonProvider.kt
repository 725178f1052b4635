/*
 * Supplies the question screen's next button on demand. requireViewById throws if the layout lacks
 * that id.
 */
package Gallery

import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2QuestionActivity

 class QuestionNextButtonProvider(private val activity: VslTemplate2QuestionActivity):()-> Any {
    override fun invoke(): Any {
        return activity.requireViewById<android.view.View>(R.id.buttonQuestionNext)
    }
}
