/*
 * Presents a LazyStringArrayList as a random-access list of ByteString. Reads convert each element
 * with getByteString. Inserts and replacements go through LazyStringArrayList's static helpers,
 * and removals convert the returned String back. Every mutation bumps AbstractList's modCount, so
 * open iterators detect the change and fail fast.
 */
package Gallery;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ByteStringList extends AbstractList implements RandomAccess {
    private final LazyStringArrayList list;

    public ByteStringList(LazyStringArrayList lazyStringArrayList) {
        this.list = lazyStringArrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast routes the call to the ByteString overload instead of back into this method;
        // any other element type throws ClassCastException.
        add(i, (ByteString) obj);
    }

    @Override
    public final ByteString get(int i) {
        return this.list.getByteString(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return set(i, (ByteString) obj);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    public final void add(int i, ByteString byteString) {
        LazyStringArrayList.access$500(this.list, i, byteString);
        modCount++;
    }

    @Override
    public final ByteString remove(int i) {
        // The backing list returns a String, which asByteString converts so callers still get a
        // ByteString.
        String str = this.list.remove(i);
        modCount++;
        return LazyStringArrayList.asByteString(str);
    }

    public final ByteString set(int i, ByteString byteString) {
        // The helper returns the previous element, converted with asByteString as the replaced
        // value.
        Object obj = LazyStringArrayList.access$300(this.list, i, byteString);
        modCount++;
        return LazyStringArrayList.asByteString(obj);
    }
}
