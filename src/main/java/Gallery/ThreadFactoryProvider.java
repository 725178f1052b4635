package Gallery;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Thread factory chosen by kind; kind 0 makes the background thread of {@link ActiveResources}. */
public final class ThreadFactoryProvider implements ThreadFactory {
    public final int kind;

    public ThreadFactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
