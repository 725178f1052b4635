/*
 * One zero-argument lambda class serving several jobs, chosen by caseId and fed by the untyped arg
 * and holder: case 1 returns a file under the application's files directory, case 2 applies a
 * touch event's y to a FastScroller, and every other case builds a serialization descriptor. Each
 * case casts arg and holder to the types it needs, so a mismatched pairing fails with
 * ClassCastException.
 */
package Gallery

import android.content.Context
import android.view.MotionEvent

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate

import com.brilevia.gallery.FastScrollView.FastScroller

import java.io.File

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class MultiCaseLambda(
  @JvmField
  val caseId: Int,
  @JvmField
  val arg: Any?,
  @JvmField
  val holder: Any?
) : Lambda<Any?>(0), Function0<Any?> {
  fun buildDescriptor(): SerialDescriptor {
    when (caseId) {
      3 -> {
        val serializer = arg as EnumSerializer<*>
        serializer.javaClass
        val s = holder as String?
        val a = serializer.a
        // The descriptor takes its name from holder and its size from the entries in a, so three
        // entries give size 3; each entry's name then goes to j in order.
        val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(s, a.size)
        for (e in a) {
          descriptor.j(e.name, false)
        }
        return descriptor
      }
      else -> return SerialDescriptorsKt.c(arg as String?, StructureKind.OBJECT.a, arrayOf<SerialDescriptor>(), IndexedLambda(holder as ObjectSerializer<*>?, 26))
    }
  }

  fun preferencesFile(): File {
    val d = arg as Context
    val a = (holder as PreferenceDataStoreSingletonDelegate).a
    val s = Intrinsics.l(".preferences_pb", a)
    return File(d.applicationContext.filesDir, Intrinsics.l(s, "datastore/"))
  }

  override fun invoke(): Any? {
    when (caseId) {
      1 -> return preferencesFile()
      2 -> {
        val y = (arg as MotionEvent).y
        val f = holder as FastScroller?
        FastScroller.updateHandlePosition(f, y)
        FastScroller.updateScrollPosition(f, y)
        return Unit
      }
      3 -> return buildDescriptor()
      else -> return buildDescriptor()
    }
  }
}
