/*
 * Zero-argument factory chosen by caseId: case 0 returns a new VslTemplate2QuestionAdapter on each
 * call, and any other case casts the SDK's configTemplate and returns null.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.question.adapter.VslTemplate2QuestionAdapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdapterFactoryLambda(
  @JvmField
  val caseId: Int
) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    when (caseId) {
      0 -> return VslTemplate2QuestionAdapter()
      else -> {
        val config = VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config?
        return null
      }
    }
  }

  public companion object {
    @JvmField
    public val questionAdapterFactory: AdapterFactoryLambda = AdapterFactoryLambda(0)

    /**
     * Case 1 instance, whose invoke always yields null.
     */
    @JvmField
    public val sdkConfigFactory: AdapterFactoryLambda = AdapterFactoryLambda(1)
  }
}
