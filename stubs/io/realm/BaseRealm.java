// Stand-in for Realm: the instance life cycle and write transactions of the object store.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    private boolean closed;
    private boolean inTransaction;

    public void beginTransaction() {
        checkIfValid();
        Realm.WRITE_LOCK.lock();
        inTransaction = true;
    }

    /** Ends the write transaction and saves the store to the app's files. */
    public void commitTransaction() {
        checkInTransaction();
        try {
            Realm.save();
        } finally {
            endTransaction();
        }
    }

    /** Drops the changes made since beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction();
        try {
            Realm.restore();
        } finally {
            endTransaction();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction() {
        inTransaction = false;
        Realm.WRITE_LOCK.unlock();
    }
}
