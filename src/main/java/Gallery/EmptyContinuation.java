package Gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A continuation with an empty context that ignores every result it is resumed with.
 */
public final class EmptyContinuation implements Continuation {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    /**
     * The shared empty context, so no coroutine elements are visible through this continuation.
     */
    public static final EmptyCoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
