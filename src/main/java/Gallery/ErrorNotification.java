/*
 * Wraps a Throwable so an error can be carried as a value, with equality and hashing that follow
 * the wrapped throwable.
 */
package Gallery;

import io.reactivex.internal.functions.ObjectHelper;

import java.io.Serializable;

/**
 * Holds a Throwable as an error notification.
 */
public final class ErrorNotification implements Serializable {

    private static final long serialVersionUID = -8759979445933046293L;

    public final Throwable throwable;

    public ErrorNotification(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ErrorNotification) {
            ErrorNotification other = (ErrorNotification)o;
            // ObjectHelper.equals treats two null throwables as equal; otherwise it defers to the
            // wrapped throwable's own equals.
            return ObjectHelper.equals(throwable, other.throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + throwable + "]";
    }

}
