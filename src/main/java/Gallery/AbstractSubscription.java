/*
 * Abstract base for subscriptions that keep a long counter through AtomicLong and also act as a
 * non-throwing predicate; subclasses supply emit for an indexed value.
 */
package Gallery;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscription;

public abstract class AbstractSubscription extends AtomicLong implements Subscription, AppendOnlyLinkedArrayList.NonThrowingPredicate {

	private static final long serialVersionUID = 3293175281126227086L;

	public abstract void emit(long index, Object o);
}
