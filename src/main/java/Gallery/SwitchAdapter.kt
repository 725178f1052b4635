/*
 * Implements many callback interfaces on one class, each forwarding to the untyped delegate, with
 * kind picking the branch where a method serves several uses. Crashlytics and Remote Config
 * providers arrive through handle, task steps through the then methods and onSuccess, session
 * events and commons-io steps through apply, get and accept, and OkHttp listener lookups through
 * create. Each branch casts delegate to its own type, so an instance works only for the methods
 * matching how it was built.
 */
package Gallery

import android.util.Log

import com.google.android.datatransport.Transformer
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.vungle.ads.internal.platform.AndroidPlatform

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import kotlin.text.Charsets

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.apache.commons.io.IOUtils
import org.apache.commons.io.filefilter.MagicNumberFileFilter
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.function.IOTriFunction
import org.apache.commons.io.input.CharSequenceInputStream
import org.apache.commons.io.input.SequenceReader
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

class SwitchAdapter(
  @JvmField
  val delegate: Any?,
  @JvmField
  val kind: Int
) : Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, OnSuccessListener<Any?>, EventListener.Factory, IOFunction<Any?, Any?>, IOTriFunction<Any?, Any?, Any?, Any?>, IOSupplier<Any?>, IOTriConsumer<Any?, Any?, Any?> {
  /**
   * Returns the same wrapped EventListener for every call.
   */
  override fun create(call: Call): EventListener {
    val c = delegate as EventListener
    val a = Util.a
    return c
  }

  override fun accept(p1: Any?, p2: Any?, p3: Any?) {
    UncheckedFilterOutputStream.f(delegate as UncheckedFilterOutputStream, p1 as ByteArray?, p2 as Int?, p3
        as Int?)
  }

  /**
   * kind 7 turns a SessionEvent into bytes; kind 10 and all other kinds pass the delegate and
   * argument to commons-io static helpers.
   */
  override fun apply(p1: Any?): Any? {
    when (kind) {
      7 -> {
        val logger = delegate as EventGDTLogger
        val event = p1 as SessionEvent
        val b1 = EventGDTLogger.b
        logger.javaClass
        SessionEvents.a.javaClass
        val s = SessionEvents.b.g(event)
        // The string is logged at debug level before being returned as bytes in the Charsets.b
        // charset.
        Log.d("EventGDTLogger", "Session Event: " + s)
        val bytes = s.toByteArray(Charsets.b)
        return bytes
      }
      10 -> return IOUtils.b(delegate as UnsynchronizedByteArrayOutputStream, p1 as
          ThresholdingOutputStream?)
      else -> return MagicNumberFileFilter.a(delegate as MagicNumberFileFilter, p1
          as RandomAccessFile?)
    }
  }

  @Throws(IOException::class)
  override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Returns the count read, or -1 at end of file, as RandomAccessFile.read does; a null offset
    // or length fails when unboxed.
    return (delegate as RandomAccessFile).read(p1 as ByteArray?, p2 as Int, p3 as Int)
  }

  /**
   * kinds 13 to 16 each expect one commons-io builder or reader type as delegate; any other kind
   * expects an UncheckedFilterReader.Builder.
   */
  override fun get(): Any? {
    when (kind) {
      13 -> return CharSequenceInputStream.Builder.b(delegate as
          CharSequenceInputStream.Builder)
      14 -> return SequenceReader.a(delegate as SequenceReader)
      15 -> return UncheckedBufferedReader.Builder.b(delegate as
          UncheckedBufferedReader.Builder)
      16 -> return UncheckedFilterInputStream.Builder.b(delegate as
          UncheckedFilterInputStream.Builder)
      else -> return UncheckedFilterReader.Builder.b(delegate as UncheckedFilterReader.Builder)
    }
  }

  /**
   * kind 0 logs that the native component is available and stores it through proxy.b; any other
   * kind subscribes the listener through the provided interop's a, then logs the registration.
   */
  override fun handle(p1: Provider<Any?>) {
    val b = Logger.b
    when (kind) {
      0 -> {
        val proxy = delegate as CrashlyticsNativeComponentDeferredProxy
        proxy.javaClass
        b.b("Crashlytics native component now available.", null)
        val component = p1.get() as CrashlyticsNativeComponent
        proxy.b.set(component)
      }
      else -> {
        val listener = delegate as CrashlyticsRemoteConfigListener
        (p1.get() as FirebaseRemoteConfigInterop).a(listener)
        b.b("Registering RemoteConfig Rollouts subscriber", null)
      }
    }
  }

  override fun onSuccess(p1: Any?) {
    AndroidPlatform.b(delegate as AndroidPlatform, p1 as AppSetIdInfo?)
  }

  /**
   * Ignores the ConfigContainer and returns a task already completed with the delegate's fetch
   * response, which may be null.
   */
  override fun then(p1: Any?): Task<Any?> {
    val c = delegate as ConfigFetchHandler.FetchResponse?
    val container = p1 as ConfigContainer?
    val k = ConfigFetchHandler.k
    return Tasks.forResult<Any?>(c)
  }

  @Throws(Exception::class)
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      2 -> {
        (delegate as SessionReportingCoordinator).javaClass
        val successful = task.isSuccessful
        val b1 = Logger.b
        val z: Boolean
        // On success the report file is deleted, and a failed delete is only logged, so the result
        // is still true; a failed task logs its exception and yields false.
        if (successful) {
          val result = task.result as CrashlyticsReportWithSessionId
          b1.b("Crashlytics report successfully enqueued to DataTransport: " + result.c(),
              null)
          val file: File = result.b()
          if (file.delete()) {
            b1.b("Deleted report file: " + file.path, null)
          } else {
            b1.f("Crashlytics could not delete report file: " + file.path, null)
          }
          z = true
        } else {
          b1.f("Crashlytics report could not be enqueued to DataTransport",
              task.exception)
          z = false
        }
        return z
      }
      3 -> {
        val latch = delegate as CountDownLatch
        val a: ExecutorService = Utils.a
        // Threads waiting on the latch proceed once its count reaches zero; the continuation's own
        // value is null.
        latch.countDown()
        return null
      }
      // A callable result that is not a Task fails this cast with ClassCastException.
      4 -> return (delegate as Callable<*>).call() as Task<*>?
      else -> {
        (delegate as Runnable).run()
        return Tasks.forResult(null)
      }
    }
  }
}
