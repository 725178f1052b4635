/*
 * Completion handler for one deferred in a group that is awaited together. When its job finishes,
 * a non-null cause tries to fail the shared continuation, and a null cause counts down the
 * unfinished total kept on the shared parent state. Only the node whose decrement reaches zero
 * collects every result, in array order, and resumes the continuation with that list. The failure
 * path then calls disposeAll on the disposer, if one has been stored.
 */
package Gallery;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.Volatile;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.Nullable;

public final class AwaitAllNode extends JobNode {

    /**
     * Gives atomic access to _disposer by field name, so the name and type here must stay in step
     * with that field.
     */
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllNode.class, Object.class, "_disposer");
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final AwaitAllState parent;

    public DisposableHandle handle;

    // Looked up by name through disposerUpdater
    @Volatile
    @Nullable
    private volatile Object _disposer;

    public AwaitAllNode(AwaitAllState awaitAllState, CancellableContinuationImpl cancellableContinuationImpl) {
        this.parent = awaitAllState;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void invoke(Throwable cause) {
        Object token;
        CancellableContinuation cancellableContinuation = this.continuation;

        if (cause != null) {
            // tryResumeWithException returns null if the continuation was already resumed or
            // cancelled, so only the first failing node completes it and later ones return
            // silently.
            token = cancellableContinuation.tryResumeWithException(cause);
            if (token != null) {
                // completeResume must be called with the token from a successful tryResume to
                // finish that resume.
                cancellableContinuation.completeResume(token);
                ContinuationDisposer continuationDisposer = (ContinuationDisposer) disposerUpdater.get(this);
                if (continuationDisposer != null) {
                    continuationDisposer.disposeAll();
                    return;
                }
                return;
            }
            return;
        }

        // Atomic decrement on the parent; with three deferreds, only the third normal completion
        // sees 0 and goes on.
        if (AwaitAllState.NOT_COMPLETED_COUNT_UPDATER.decrementAndGet(this.parent) == 0) {
            int i = Result.c;
            Deferred[] deferredArr = this.parent.deferreds;

            // Results follow the order of the parent's deferreds array, not the order they
            // finished.
            ArrayList arrayList = new ArrayList(deferredArr.length);
            for (Deferred deferred : deferredArr) {
                arrayList.add(deferred.getCompleted());
            }
            cancellableContinuation.resumeWith(arrayList);
        }
    }

}
