/*
 * Walks the fields named in an ObjectFieldMap's classInfo in list order, yielding an
 * ObjectFieldEntry for each field whose current value on the owner object is non-null. hasNext
 * looks ahead and caches the found field and value, next consumes that cache, and remove writes
 * null back into the last returned field.
 */
package Gallery;

import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FieldIterator implements Iterator {
    public FieldInfo currentField;
    public boolean advanced;
    public boolean removed;
    public Object nextValue;
    public final ObjectFieldMap owner;
    public FieldInfo lastField;
    public int index;

    public FieldIterator(ObjectFieldMap objectFieldMap) {
        this.owner = objectFieldMap;
        // Starts before the first name so the first hasNext pre-increments to 0.
        this.index = -1;
    }

    public final boolean hasNext() {
        // The advanced flag makes repeated hasNext calls without next idempotent; the scan runs
        // only once per element.
        if (!this.advanced) {
            this.advanced = true;
            this.nextValue = null;
            // skip fields whose value is null
            while (this.nextValue == null) {
                int i = ++this.index;
                if (i >= this.owner.classInfo.names.size()) {
                    break;
                }
                ClassInfo classInfo = this.owner.classInfo;
                this.currentField = classInfo.getFieldInfo((String) classInfo.names.get(this.index));
                this.nextValue = FieldInfo.getFieldValue(this.currentField.field, this.owner.object);
            }
        }
        return this.nextValue != null;
    }

    public final Object next() {
        if (hasNext()) {
            this.lastField = this.currentField;
            Object obj = this.nextValue;
            this.advanced = false;
            this.removed = false;
            this.currentField = null;
            this.nextValue = null;
            return new ObjectFieldEntry(this.owner, this.lastField, obj);
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        FieldInfo fieldInfo = this.lastField;
        // Allowed once per next: calling before any next, or twice in a row, throws
        // IllegalStateException.
        if (fieldInfo == null || this.removed) {
            throw new IllegalStateException();
        }
        this.removed = true;
        fieldInfo.setValue(this.owner.object, null);
    }
}
