/*
 * Combines three roles in one stateless class: a Retrofit converter that reads a response body
 * fully into memory, a releaser that closes Closeable resources quietly, and a strategy for
 * reference-keyed entries. The entry methods build StatefulValue nodes, linking each to a next
 * node when one is given, and attach state to the reference queue held by a ReferenceKey. Two
 * static instances, CONVERTER_INSTANCE and RELEASER_INSTANCE, are exposed.
 */
package Gallery;

import com.facebook.common.internal.Closeables;
import com.facebook.common.references.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;

public final class BufferingBodyConverter implements Converter, ResourceConverterContract, ResourceReleaser {
    public static final BufferingBodyConverter CONVERTER_INSTANCE = new BufferingBodyConverter();
    public static final BufferingBodyConverter RELEASER_INSTANCE = new BufferingBodyConverter();

    @Override
    public void b(Object value) {
        // The value must be a Closeable, or the cast throws ClassCastException; an IOException
        // from closing is swallowed.
        Closeable closeable = (Closeable) value;
        try {
            // keeps the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            Closeables.a(closeable);
        } catch (IOException ignored) {
        }
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        try {
            Buffer buffer = new Buffer();
            // Reads the whole source into an in-memory Buffer, so the returned body no longer
            // depends on the original stream, which the finally block closes even if reading
            // fails.
            responseBody.source().readAll(buffer);
            // The copy keeps the original content type and reported content length.
            return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public ReferenceKeyFactory d(StateDefaults key, int queueSize) {
        return new ReferenceKey(key, queueSize);
    }

    @Override
    public ReferenceStrength e() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public KeyReference g(ReferenceKeyFactory key, KeyReference oldEntry, KeyReference newEntry) {
        ReferenceKey referenceKey = (ReferenceKey) key;
        StatefulValue oldNode = (StatefulValue) oldEntry;
        StatefulValue nextNode = (StatefulValue) newEntry;
        StatefulValue statefulValue = null;
        // An entry whose value is already gone is not copied; null is returned instead.
        if (oldNode.getValue() == null) {
            return null;
        }
        Object entryKey = oldNode.key;
        int hash = oldNode.hash;
        // The copy keeps key and hash; with no next node it is a plain StatefulValue, otherwise a
        // ChainedValueNode linked to that node.
        if (nextNode == null) {
            statefulValue = new StatefulValue(entryKey, hash);
        } else {
            statefulValue = new ChainedValueNode(entryKey, hash, nextNode);
        }
        // The state is copied against the key's reference queue and tied to the new node, not the
        // old one.
        statefulValue.state = oldNode.state.copyFor(referenceKey.referenceQueue, statefulValue);
        return statefulValue;
    }

    @Override
    public ReferenceStrength j() {
        return ReferenceStrength.STRONG;
    }

    @Override
    public void k(ReferenceKeyFactory key, KeyReference entry, Object referredObject) {
        ReferenceKey referenceKey = (ReferenceKey) key;
        StatefulValue node = (StatefulValue) entry;
        ValueRef valueRef = node.state;
        // The new weak reference is registered on the key's queue before the old state is cleared.
        node.state = new WeakValueReference(referenceKey.referenceQueue, referredObject, node);
        valueRef.clear();
    }

    @Override
    public KeyReference l(ReferenceKeyFactory key, Object keyField, int hashField, KeyReference next) {
        StatefulValue nextNode = (StatefulValue) next;
        // Same choice as in g: a plain node at the end of a chain, a linked node otherwise.
        return nextNode == null ? new StatefulValue(keyField, hashField) : new ChainedValueNode(keyField, hashField, nextNode);
    }
}
