/*
 * Pairs a CompletableObserver with a Disposable held in this AtomicReference itself, so disposal
 * acts on whatever is stored there.
 */
package Gallery;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableEmitterDisposable extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
    private static final long serialVersionUID = -2467358622224974244L;
    public final CompletableObserver observer;

    public CompletableEmitterDisposable(CompletableObserver completableObserver) {
        this.observer = completableObserver;
    }

    @Override
    public final void dispose() {
        // DisposableHelper atomically swaps in its disposed marker, so repeated calls dispose the
        // held resource at most once.
        DisposableHelper.dispose(this);
    }
}
