/*
 * Runs one of five background jobs chosen by kind, with payload cast to whatever that job needs.
 * The jobs are a content load that always hands its result back to the loader, wrapping a WebView
 * boundary object in its implementation class, a disk cache trim, and a JPEG snapshot of a view as
 * Base64 text. A wrong payload type for the chosen kind fails with a ClassCastException inside
 * call.
 */
package Gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View

import androidx.core.os.OperationCanceledException
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewRenderProcessImpl

import com.bumptech.glide.disklrucache.DiskLruCache

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

class BackgroundTask(
    val payload: Any?,
    val kind: Int
) : Callable<Any?> {

    /**
     * Holding the view weakly lets it be collected while the task waits; a null referent makes the
     * snapshot branch return an empty string.
     */
    constructor(view: View) : this(WeakReference(view), 4)

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                // Runs the background load, marks the task cancelled on failure and always posts the result
                val loader = payload as AsyncContentLoader<Any?>
                loader.taskInvoked.set(true)
                var result: Any? = null
                try {
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND, so the load competes less with the
                    // UI thread.
                    android.os.Process.setThreadPriority(10)
                    try {
                        result = loader.taskLoader.onLoadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is swallowed only when the loader was already marked
                        // cancelled; otherwise it is treated as a real failure and rethrown.
                        if (!loader.cancelled.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    loader.cancelled.set(true)
                    throw e
                } finally {
                    // This runs even after a throw, so a failed load posts null.
                    loader.postResult(result)
                }
                result
            }
            1 -> {
                val impl = JavaScriptReplyProxyImpl()
                // The cast throws if payload is not a JsReplyProxyBoundaryInterface.
                impl.a =
                    payload as JsReplyProxyBoundaryInterface
                impl
            }
            2 -> {
                val impl = WebViewRenderProcessImpl()
                impl.a =
                    payload as WebViewRendererBoundaryInterface
                impl
            }
            3 -> {
                // Trims the cache and rebuilds the journal when needed
                val cache = payload as DiskLruCache
                // The lock is the cache instance itself, so other code locking on the same cache
                // cannot interleave with the trim and rebuild.
                synchronized(cache) {
                    // A null journalWriter makes the whole branch a no-op.
                    if (cache.journalWriter != null) {
                        cache.trimToSize()
                        if (cache.journalRebuildRequired()) {
                            cache.rebuildJournal()
                            // The count restarts at zero once the journal has been rewritten.
                            cache.redundantOpCount = 0
                        }
                    }
                }
                null
            }
            else -> {
                // Low-quality JPEG snapshot of the view as Base64, or empty if not laid out
                val view = (payload as WeakReference<View>).get()
                // A view that is not laid out has zero width or height, and Bitmap.createBitmap
                // rejects zero sizes.
                if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                    // RGB_565 uses 2 bytes per pixel and no alpha, so a 100×50 view needs 10,000
                    // bytes before compression.
                    val bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val out = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
                    // Flag 2 is Base64.NO_WRAP, so the text has no line breaks.
                    return Base64.encodeToString(out.toByteArray(), 2)
                }
                return ""
            }
        }
    }
}
