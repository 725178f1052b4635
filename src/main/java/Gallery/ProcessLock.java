/*
 * Combines unrelated roles in one class. kind and the two untyped slots first and second mean
 * different things in each role. The roles are: a cross-process file lock created by acquire with
 * kind 0, a jsoup node visitor that writes text into a StringBuilder, an RxJava consumer that
 * drives resubscription of a RepeatObserver, a Retrofit converter that reads through a Gson
 * TypeAdapter, a synchronized linked queue of QueueNode, a Gson object constructor, and a
 * polynomial printer for kind 4. Each method casts first and second to the types its own role
 * expects, so calling a method on an instance built for a different role throws
 * ClassCastException.
 */
package Gallery;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import io.reactivex.Notification;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

import retrofit2.Converter;

// Shared holder; kind selects the role and what first and second contain.
public final class ProcessLock implements ObjectConstructor, Consumer, NodeVisitor, Converter {
    /**
     * Of the instance methods, only toString reads kind: 4 prints the int[] in second as a
     * polynomial, and any other value falls back to Object.toString.
     */
    public final int kind;
    /**
     * Slot contents by role: the file lock holds the FileChannel in first and the FileLock in
     * second. The queue holds the head in first and the tail in second. The visitor holds its
     * StringBuilder in first. The converter holds the Gson in first and the TypeAdapter in second.
     * The object constructor holds the target Class in first.
     */
    public Object first;
    public Object second;

    /**
     * Leaves both slots null, which is the empty state the queue methods start from.
     */
    public ProcessLock() {
        this.kind = 6;
    }

    public ProcessLock(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the three-argument constructor with the parameters in a different order, except that
     * first must be Serializable here.
     */
    public ProcessLock(Object second, Serializable first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Blocks until this process holds an exclusive lock on generatefid.lock in the app's files
     * directory. The lock stays held until release2 is called on the returned instance. When
     * opening or locking fails, whatever was obtained is released and null is returned instead of
     * an exception.
     */
    public static ProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock blocks while another process holds the file. Within the same JVM,
            // an overlapping lock throws OverlappingFileLockException instead, and that exception
            // is caught below.
            lock = channel.lock();
            return new ProcessLock(0, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void a(Node node, int i) {
        if (node instanceof Element) {
            Element element = (Element) node;
            Node next = node.m();
            if (element.f.d && (next instanceof TextNode || next instanceof Element && !((Element) next).f.f)
                    && !TextNode.z((StringBuilder) this.first)) {
                ((StringBuilder) this.first).append(' ');
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Notification notification = (Notification) obj;
        RepeatObserver repeatObserver = (RepeatObserver) this.first;
        // compareAndSet(true, false) lets a notification act only while the observer's flag is
        // true, and clears the flag in the same atomic step. Any further notification is ignored
        // until something sets the flag again.
        if (repeatObserver.compareAndSet(true, false)) {
            boolean z = notification.a instanceof ErrorNotification;
            Observer observer = repeatObserver.downstream;
            SequentialDisposable sequentialDisposable = repeatObserver.disposable;
            // When notification.a is an ErrorNotification, the disposable is passed to
            // DisposableHelper.a and the error is forwarded downstream with onError.
            if (z) {
                sequentialDisposable.getClass();
                DisposableHelper.a(sequentialDisposable);
                observer.onError(notification.b());
                return;
            }
            // When notification.d() is false, the disposable is handled the same way and the
            // downstream receives onComplete instead.
            if (!notification.d()) {
                sequentialDisposable.getClass();
                DisposableHelper.a(sequentialDisposable);
                observer.onComplete();
                return;
            }
            AtomicInteger wip = repeatObserver.wip;
            // Only the call that moves wip from 0 resubscribes; concurrent calls just raise wip.
            // Example: if two calls arrive during the first subscribe, wip reaches 3 and
            // addAndGet(-1) leaves missed at 2. One more subscribe then runs, and addAndGet(-2)
            // returns 0, so both extra calls are served by a single resubscription.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                do {
                    // Returns early, leaving wip unchanged, when sequentialDisposable.a() is true.
                    if (sequentialDisposable.a()) {
                        return;
                    }
                    repeatObserver.source.subscribe(repeatObserver);
                    missed = wip.addAndGet(-missed);
                } while (missed != 0);
            }
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void c(Node node, int i) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            StringBuilder sb = (StringBuilder) this.first;
            List list = Element.j;
            String text = textNode.w();
            if (Element.D(textNode.b) || (textNode instanceof CDataNode)) {
                sb.append(text);
            } else {
                StringUtil.a(sb, text, TextNode.z(sb));
            }
            return;
        }
        if (node instanceof Element) {
            Element element = (Element) node;
            // A closing element adds a space only if the builder is not empty and the element has
            // f.d set or its getSupportActionBar() value equals br. The check below also requires
            // TextNode.z to return false for the builder.
            if (((StringBuilder) this.first).length() <= 0 || !(element.f.d || element.getSupportActionBar().equals("br"))) {
                return;
            }
            if (TextNode.z((StringBuilder) this.first)) {
                return;
            }
            ((StringBuilder) this.first).append(' ');
        }
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        // Reads one value from the response body with the TypeAdapter in second, using gson.l as
        // the lenient setting. Content left over after that value makes the call throw rather than
        // being silently ignored.
        ResponseBody responseBody = (ResponseBody) obj;
        Gson gson = (Gson) this.first;
        Reader reader = responseBody.charStream();
        gson.getClass();
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(gson.l);
        try {
            Object result = ((TypeAdapter) this.second).b(jsonReader);
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }

    /**
     * Appends a node at the tail. An empty queue has both head and tail null, and a head without a
     * tail throws IllegalStateException. notifyAll wakes any thread waiting in poll.
     */
    public final synchronized void enqueue(QueueNode node) {
        QueueNode tail = (QueueNode) this.second;
        if (tail != null) {
            tail.next = node;
            this.second = node;
        } else {
            if (((QueueNode) this.first) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = node;
            this.first = node;
        }
        notifyAll();
    }

    /**
     * Removes and returns the head, or returns null when the queue is empty. Taking the last node
     * also clears the tail, so the next enqueue starts a fresh list.
     */
    public final synchronized QueueNode dequeue() {
        Object head;
        head = this.first;
        QueueNode node = (QueueNode) head;
        if (((QueueNode) head) != null && (head = ((QueueNode) head).next) == null) {
            this.second = null;
        }
        this.first = head;
        return node;
    }

    /**
     * Waits at most one second when the queue is empty, then dequeues in any case, so it returns
     * null on timeout. An interrupt during the wait throws InterruptedException.
     */
    public final synchronized QueueNode poll() throws InterruptedException {
        if (((QueueNode) this.first) == null) {
            wait(1000);
        }
        return dequeue();
    }

    /**
     * Meant for an instance returned by acquire: it releases the FileLock and then closes the
     * FileChannel. An IOException from either step is logged and not rethrown.
     */
    public final void release2() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object k() {
        // Any exception from UnsafeAllocator.a.a is wrapped in a RuntimeException whose message
        // names the Class held in first.
        try {
            return UnsafeAllocator.a.a((Class) this.first);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.first) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example: second = {3, 0, -1, 2} runs degrees 3 down to 0 over indexes 0 to 3 and prints
        // "3x^3 - x + 2". The zero term is skipped, -1 prints as " - x" with its 1 dropped, and
        // the constant 2 is joined with " + ". A negative leading coefficient prints with a
        // leading " - ", and an all-zero array gives an empty string. An empty array makes the
        // capacity -8, and the StringBuilder constructor throws NegativeArraySizeException.
        if (this.kind != 4) {
            return super.toString();
        }
        // Renders the coefficients, highest degree first, as a polynomial in x.
        StringBuilder sb = new StringBuilder((((int[]) this.second).length - 1) * 8);
        for (int degree = ((int[]) this.second).length - 1; degree >= 0; degree--) {
            int[] coefficients = (int[]) this.second;
            int coefficient = coefficients[(coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    sb.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
