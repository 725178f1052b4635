/*
 * Creates two process-wide statics once, when the class loads: a shared work-stealing executor and
 * a synchronized list.
 */
package com.brilevia.gallery.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaLoader {
    public static final ExecutorService workerPool;
    public static final List mediaList;

    static {
        Collections.newSetFromMap(new ConcurrentHashMap<>());
        Collections.newSetFromMap(new ConcurrentHashMap<>());
        // The work-stealing pool sizes its parallelism to the available processors, and its
        // threads are daemon threads.
        workerPool = Executors.newWorkStealingPool();
        // The wrapper locks single calls only; iterating mediaList still needs a synchronized
        // block on the list itself.
        mediaList = Collections.synchronizedList(new ArrayList<>());
    }
}
