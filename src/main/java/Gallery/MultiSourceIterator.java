/*
 * Adapts several sources to one Iterator; kind, fixed by the constructor, picks the branch in
 * every method. Kind 0 returns Strings from the iterator of an UnmodifiableLazyStringList's b
 * field and rejects remove. Kind 1 wraps each map entry in an EntryWrapper and reports removals to
 * the EntryMapView. Other kinds read the value field of a LatestValueObserver or
 * LatestValueSubscriber and are read only.
 */
package Gallery;

import androidx.datastore.preferences.protobuf.UnmodifiableLazyStringList;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MultiSourceIterator implements Iterator {
    public final int kind;
    public final Object source;
    /**
     * For kinds 0 and 1 this is the wrapped iterator; for the others it caches the value read by
     * hasNext and is cleared after each next.
     */
    public Object current;

    public MultiSourceIterator(Object source, Iterator iterator) {
        this.kind = 1;
        this.source = source;
        this.current = iterator;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (String) ((Iterator) this.current).next();
            case 1: {
                EntryMapView view = (EntryMapView) this.source;
                Map.Entry entry = (Map.Entry) ((Iterator) this.current).next();
                // getClass only forces a null check on the view before the entry is wrapped.
                view.getClass();
                return new EntryWrapper(entry);
            }
            case 3:
                try {
                    // When next runs without a preceding hasNext, current is null and the value is
                    // read here instead.
                    if (this.current == null) {
                        this.current = ((LatestValueObserver) this.source).value;
                    }
                    Object value = this.current;
                    // NotificationLite.b accepting the value is the same test that makes hasNext
                    // return false.
                    if (NotificationLite.b(value)) {
                        throw new NoSuchElementException();
                    }
                    if (value instanceof ErrorNotification) {
                        // An ErrorNotification is not returned; its error goes through
                        // ExceptionHelper.c and the result is thrown.
                        throw ExceptionHelper.c(((ErrorNotification) value).e);
                    }
                    return value;
                } finally {
                    // Runs on every exit, throws included, so the following call to next reads the
                    // source again.
                    this.current = null;
                }
            default:
                try {
                    if (this.current == null) {
                        this.current = ((LatestValueSubscriber) this.source).value;
                    }
                    Object value = this.current;
                    if (NotificationLite.b(value)) {
                        throw new NoSuchElementException();
                    }
                    if (value instanceof ErrorNotification) {
                        throw ExceptionHelper.c(((ErrorNotification) value).e);
                    }
                    return value;
                } finally {
                    this.current = null;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                ((Iterator) this.current).remove();
                ((EntryMapView) this.source).onEntryRemoved();
                return;
            case 3:
                throw new UnsupportedOperationException("Read only iterator");
            default:
                throw new UnsupportedOperationException("Read only iterator");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((Iterator) this.current).hasNext();
            case 1:
                return ((Iterator) this.current).hasNext();
            case 3:
                this.current = ((LatestValueObserver) this.source).value;
                return !NotificationLite.b(this.current);
            default:
                this.current = ((LatestValueSubscriber) this.source).value;
                return !NotificationLite.b(this.current);
        }
    }

    public MultiSourceIterator(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        this.kind = 0;
        this.source = unmodifiableLazyStringList;
        this.current = unmodifiableLazyStringList.b.iterator();
    }
}
