package Gallery

import java.util.concurrent.ThreadFactory

import okhttp3.internal.Util

/** Thread factory capable of creating threads with a given name. */
class NamedThreadFactory(
 @JvmField
 val threadName: String,
 @JvmField
 val daemon: Boolean
) : ThreadFactory {

 override fun newThread(runnable: Runnable): Thread {
  val a = Util.a
  val b = threadName
  val thread = Thread(runnable, b)
  // Daemon threads do not keep the JVM alive once every non-daemon thread has finished.
  thread.isDaemon = daemon
  return thread
 }
}
