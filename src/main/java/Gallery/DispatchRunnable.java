/*
 * Runnable that, when run, wraps the stored task and separator in a TaskWrapper and submits that
 * wrapper to the holder's executor. The stored task therefore runs whenever and wherever that
 * executor runs it. The type only decides which type value the TaskWrapper receives.
 */
package Gallery;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final ExecutorHolder holder;
    public final Runnable task;
    public final CharMatcherSeparator separator;

    public DispatchRunnable(ExecutorHolder executorHolder, Runnable runnable, CharMatcherSeparator charMatcherSeparator, int type) {
        this.type = type;
        this.holder = executorHolder;
        this.task = runnable;
        this.separator = charMatcherSeparator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        CharMatcherSeparator charMatcherSeparator = this.separator;
        Runnable runnable = this.task;
        ExecutorHolder executorHolder = this.holder;
        // Makes a null holder fail with NullPointerException before any wrapper is built.
        executorHolder.getClass();
        // Types 0 and 1 map crosswise to wrapper types 1 and 0, and any other type maps to 2.
        switch (type) {
            case 0:
                executorHolder.executor.execute(new TaskWrapper(runnable, charMatcherSeparator, 1));
                return;
            case 1:
                executorHolder.executor.execute(new TaskWrapper(runnable, charMatcherSeparator, 0));
                return;
            default:
                executorHolder.executor.execute(new TaskWrapper(runnable, charMatcherSeparator, 2));
                return;
        }
    }
}
