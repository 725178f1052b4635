package Gallery

import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2QuestionActivity

 class QuestionNextButtonProvider(private val activity: VslTemplate2QuestionActivity):()-> Any {
    override fun invoke(): Any {
        // Passes r both the view id and its name as a string.
        return activity.r(R.id.buttonQuestionNext,"buttonQuestionNext")
    }
}
