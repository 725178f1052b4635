/*
 * Static wrappers around platform calls: showing an activity over the lock screen, creating a
 * SharedMemory region of the given size, and building a DelegateLastClassLoader. doNothing is an
 * empty hook.
 */
package Gallery;

import android.app.Activity;
import android.os.SharedMemory;
import android.system.ErrnoException;

import dalvik.system.DelegateLastClassLoader;

public abstract class AndroidCompat {

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        return SharedMemory.create("AshmemMemoryChunk", size);
    }

    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {}

}
