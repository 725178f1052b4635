/*
 * Thread factory whose kind, fixed at construction, picks which of three static creators builds
 * each thread.
 */
package Gallery;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.input.Tailer;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return MessagingServiceImpl.b(runnable);
            case 1:
                return ReadAheadInputStream.b(runnable);
            // Any kind other than 0 or 1 uses this creator.
            default:
                return Tailer.Builder.b(runnable);
        }
    }
}
