/*
 * Runs one of several unrelated background jobs through a single switch in run(), chosen by the
 * integer taskType given at construction. Cases 3, 5, 7, 9 and 11 each make one visibility pass
 * over the registered ad sessions of a separately packaged copy of a view-measurement library.
 * Each pass sorts every session's view into visible or hidden sets in that copy's shared view
 * cache, queues JSON state tasks on its handler's queue, and then empties the cache for the next
 * pass. Cases 4, 6, 8, 10 and 12 post two static runnables of the matching copy to its handler,
 * the second after 200 milliseconds. Case 0 runs an EmojiCompat call inside a trace section, cases
 * 1, 2 and 13 do nothing, and any other value sweeps RxJava's scheduler pool map. Nothing here
 * synchronizes, so the static walkers and caches are touched on whatever thread runs the task.
 */
package Gallery;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.EmojiCompat;

import com.iab.omid.library.adcolony.walking.TreeWalker;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Runnable class whose work is picked entirely by taskType, so the same instance repeats the
 * same job each time it runs unless that public field is reassigned in between.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Branch selector read by run() and toString(). Values 0 to 13 have their own cases, and every
     * other int, negatives included, reaches the default scheduler sweep. It is public and not
     * final, so a caller can retarget an existing instance between runs.
     */
    public int taskType;

    /**
     * Delegates with 1, so a task built with no argument does nothing when run until taskType is
     * changed.
     */
    public BackgroundTask() {
        this(1);
    }

    @Override
    public final void run() {
        // Every case either returns or breaks right after its work, so no case falls through into
        // the next; cases 1 and 2 share one empty body.
        switch (this.taskType) {
            case 0:
                try {
                    // The section opens before the null check and closes in the finally block.
                    // This keeps beginSection and endSection paired on this thread even when the
                    // call below throws, or when the return inside the try leaves the method
                    // early.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // When EmojiCompat.k is null, the call is skipped and only an empty trace
                    // section is recorded. Otherwise c() is called on whatever EmojiCompat.a()
                    // returns.
                    if (EmojiCompat.k != null) {
                        EmojiCompat.a().c();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            // Both values make run() return at once; value 1 is what the no-arg constructor
            // produces.
            case 1:
            case 2:
                return;
            case 3: {
                // Sets the walker's b to 0 and empties its c before anything else, so this pass
                // starts from zero and an empty collection rather than from whatever the previous
                // pass left there.
                TreeWalker treeWalker = TreeWalker.h;
                treeWalker.b = 0;
                treeWalker.c.clear();
                // Each element of the static session collection is touched only through
                // getClass(), so a null element throws a NullPointerException here, before the
                // pass timer is even set.
                for (Iterator iterator = Collections.unmodifiableCollection(com.iab.omid.library.adcolony.b.a.c.b)
                        .iterator(); iterator.hasNext();) {
                    com.iab.omid.library.adcolony.adsession.a adSession = (com.iab.omid.library.adcolony.adsession.a) iterator.next();
                    adSession.getClass();
                }
                // Start time of the pass. The elapsed value computed after the cache is cleared is
                // measured from this field, so it covers classification, JSON building and task
                // queuing together.
                treeWalker.g = System.nanoTime();
                com.iab.omid.library.adcolony.walking.a viewCache = treeWalker.e;
                // getClass() throws immediately if treeWalker.e is null, before any of its
                // collections are read into the locals below.
                viewCache.getClass();
                com.iab.omid.library.adcolony.b.a registry = com.iab.omid.library.adcolony.b.a.c;
                // These locals alias the cache's own collections rather than copies. Every add in
                // the loop and every clear() at the end of the pass therefore changes the shared
                // cache that the walker keeps between passes.
                HashMap obstructionViews = viewCache.b;
                HashMap adViews = viewCache.a;
                HashSet rootViews = viewCache.d;
                HashMap hiddenViews = viewCache.c;
                // By the puts below, notVisibleReasons and hiddenViews are keyed by session id,
                // while adViews and obstructionViews are keyed by view, with the session id or
                // entry as value.
                HashMap notVisibleReasons = viewCache.g;
                HashSet visibleSessionIds = viewCache.e;
                HashSet hiddenSessionIds = viewCache.f;
                // With a null registry no session is examined and both session sets stay empty.
                // The pass then goes straight to queuing the single no-visible-sessions task.
                if (registry != null) {
                    // Iterating an unmodifiable view lets the loop read registry.b without being
                    // able to remove sessions from it.
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.adcolony.adsession.a adSession = (com.iab.omid.library.adcolony.adsession.a) iterator.next();
                        // The view is fetched once per session. A null result sends the session to
                        // the noAdView lines at the bottom of this loop instead of the reason
                        // search.
                        View view = adSession.d.get();
                        // Sessions for which h() returns false are passed over entirely. They land
                        // in neither the visible nor the hidden set, so no task queued this pass
                        // mentions them.
                        if (adSession.h()) {
                            String sessionId = adSession.h;
                            if (view != null) {
                                String reason;
                                // Labeled block that leaves reason null for a visible view, or
                                // sets a string saying why it is not visible. The labeled break
                                // inside the parent walk exits the whole block with the reason
                                // found and skips the root-view bookkeeping after the walk.
                                findReason: {
                                    // A detached view gets notAttached at once; neither window
                                    // focus nor any ancestor is examined for it.
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        // focusLostViews is not among the collections cleared at
                                        // the end of the pass, so its entries carry over from pass
                                        // to pass. As a WeakHashMap, it does not by itself keep a
                                        // view from being collected.
                                        WeakHashMap focusLostViews = viewCache.h;
                                        Boolean lostFocus;
                                        // Regaining focus drops the view's entry, the first
                                        // unfocused pass stores FALSE, and later unfocused passes
                                        // read the stored value back. Example: unfocused on pass 1
                                        // stores FALSE, still unfocused on pass 2 reads FALSE,
                                        // focused on pass 3 removes the entry. Only FALSE is
                                        // stored in this method, so lostFocus becomes true only if
                                        // TRUE is put into viewCache.h by other code.
                                        if (hasWindowFocus) {
                                            focusLostViews.remove(view);
                                            lostFocus = Boolean.FALSE;
                                        } else if (focusLostViews.containsKey(view)) {
                                            lostFocus = (Boolean) focusLostViews.get(view);
                                        } else {
                                            lostFocus = Boolean.FALSE;
                                            focusLostViews.put(view, lostFocus);
                                        }
                                        // When focus is not marked lost, the code climbs from the
                                        // ad view towards the root and asks d.f.a for a reason at
                                        // each level. When it is marked lost, the session gets
                                        // noWindowFocus without any walk.
                                        if (!lostFocus) {
                                            // Walk up the view hierarchy looking for a reason the ad is hidden
                                            HashSet visited = new HashSet<>();
                                            // A view is added to visited only after d.f.a returned
                                            // null for it. Example: ad view A sits in B, which
                                            // sits in C, whose parent is not a View. If A, B and C
                                            // all yield null, all three go into rootViews. If B
                                            // yields a string, that string becomes the reason, A
                                            // is discarded with visited, and C is never checked.
                                            View current = view;
                                            while (current != null) {
                                                reason = com.iab.omid.library.adcolony.d.f.a(current);
                                                if (reason != null) {
                                                    break findReason;
                                                }
                                                visited.add(current);
                                                ViewParent parent = current.getParent();
                                                // Climbing stops at the top of the hierarchy, where
                                                // getParent() returns a ViewParent that is not a
                                                // View, or returns null for a view with no parent.
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            // Views reach rootViews only when every level of the
                                            // chain passed, so a hidden ad never adds its
                                            // ancestors to that set.
                                            rootViews.addAll(visited);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                // A visible session is recorded twice: by id in visibleSessionIds,
                                // and in adViews, which maps the ad view to its session id.
                                if (reason == null) {
                                    visibleSessionIds.add(sessionId);
                                    adViews.put(view, sessionId);
                                    // Obstructions are indexed by their own view, so one
                                    // obstructing view shared by several sessions yields a single
                                    // entry. Example: sessions s1 and s2 both list view X. s1
                                    // creates the entry from its obstruction and its id, and s2
                                    // then only adds s2 to that entry's b.
                                    for (com.iab.omid.library.adcolony.b.c obstruction : (ArrayList<com.iab.omid.library.adcolony.b.c>) adSession.c) {
                                        View obstructionView = obstruction.a.get();
                                        // An obstruction whose view reference has been emptied is
                                        // skipped for this pass; it stays in adSession.c.
                                        if (obstructionView == null) {
                                            continue;
                                        }
                                        com.iab.omid.library.adcolony.walking.a.a entry = (com.iab.omid.library.adcolony.walking.a.a) obstructionViews.get(obstructionView);
                                        if (entry != null) {
                                            entry.b.add(sessionId);
                                            continue;
                                        }
                                        obstructionViews.put(obstructionView, new com.iab.omid.library.adcolony.walking.a.a(obstruction, sessionId));
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    notVisibleReasons.put(sessionId, reason);
                                }
                                // Skips the noAdView lines, which apply only when the ad view
                                // itself is gone.
                                continue;
                            }
                            // With no ad view, the session is still reported as hidden with reason
                            // noAdView. hiddenViews gets no entry for it, so the hidden loop below
                            // looks up a null view for this id.
                            hiddenSessionIds.add(sessionId);
                            notVisibleReasons.put(sessionId, "noAdView");
                        }
                    }
                }
                // One timestamp, taken after classification, that every task queued in this pass
                // carries.
                long nanoTime = System.nanoTime();
                // processor and treeHandler are read once and reused for every task this pass
                // builds.
                com.iab.omid.library.adcolony.c.b processor = treeWalker.d;
                com.iab.omid.library.adcolony.c.c rootProcessor = processor.b;
                int size = hiddenSessionIds.size();
                com.iab.omid.library.adcolony.walking.b treeHandler = treeWalker.f;
                // Each hidden session gets a task of its own whose id set holds just that session,
                // in whatever order the HashSet iterates. All of them are queued before the single
                // visible-or-empty task below. Example: three hidden and two visible sessions give
                // four tasks, namely three single-id e tasks and then one f task holding both
                // visible ids.
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        // rootProcessor is only null-checked here; the state itself comes from the
                        // static builder in d.b.
                        rootProcessor.getClass();
                        // A fresh state per hidden session, built from four zero arguments, so one
                        // session's view data never ends up in another session's task.
                        JSONObject state = com.iab.omid.library.adcolony.d.b.a(0, 0, 0, 0);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) notVisibleReasons.get(sessionId);
                        // Both hidden branches above store a reason along with the id, so as the
                        // code stands this branch is taken for every id in the set.
                        if (reason != null) {
                            // The per-view JSON comes from processor.a for the stored view, which
                            // is null for noAdView sessions. The id and the reason are written
                            // into it, and it is merged into state through d.b.d.
                            JSONObject viewState = processor.a.a(view);
                            // A JSONException from either put is logged and swallowed, so the task
                            // is still queued, lacking only the key that failed.
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.adcolony.d.c.a("Error with setting ad session id", jsonException);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.adcolony.d.c.a("Error with setting not visible reason", jsonException);
                            }
                            com.iab.omid.library.adcolony.d.b.d(state, viewState);
                        }
                        // d.b.b is applied to every state after any view data is merged and before
                        // the state is handed to a task.
                        com.iab.omid.library.adcolony.d.b.b(state);
                        HashSet set = new HashSet<>();
                        set.add(sessionId);
                        treeHandler.getClass();
                        // Every task in the pass gets the same nanoTime, so all hidden and visible
                        // updates from one pass share one timestamp.
                        com.iab.omid.library.adcolony.walking.a.b task = new com.iab.omid.library.adcolony.walking.a.e(treeHandler,
                                set, state, nanoTime);
                        com.iab.omid.library.adcolony.walking.a.c queue = treeHandler.b;
                        queue.getClass();
                        // The task is linked back to its queue through task.a before it is added
                        // to queue.b. queue.b() is called only when queue.c is null, so a task
                        // added while another is current simply waits.
                        task.a = queue;
                        queue.b.add(task);
                        if (queue.c == null) {
                            queue.b();
                        }
                    }
                }
                // All visible sessions share one state, filled by treeWalker.c from a null first
                // argument with PARENT_VIEW and false. They travel together in one f task that is
                // given visibleSessionIds itself.
                if (visibleSessionIds.size() > 0) {
                    rootProcessor.getClass();
                    JSONObject state = com.iab.omid.library.adcolony.d.b.a(0, 0, 0, 0);
                    treeWalker.c(null, rootProcessor, state, com.iab.omid.library.adcolony.walking.c.PARENT_VIEW, false);
                    com.iab.omid.library.adcolony.d.b.b(state);
                    treeHandler.getClass();
                    com.iab.omid.library.adcolony.walking.a.b task = new com.iab.omid.library.adcolony.walking.a.f(treeHandler,
                            visibleSessionIds, state, nanoTime);
                    com.iab.omid.library.adcolony.walking.a.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                } else {
                    treeHandler.getClass();
                    // With no visible session, a d task carrying only the handler is queued
                    // instead. Each pass therefore ends its queuing with exactly one task after
                    // the hidden ones, even when the registry was null.
                    com.iab.omid.library.adcolony.walking.a.b task = new com.iab.omid.library.adcolony.walking.a.d(treeHandler);
                    com.iab.omid.library.adcolony.walking.a.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                }
                // Emptying the cache here readies it for the next pass. The focus-memory map
                // viewCache.h is left intact, which is what lets the focus logic above remember
                // views across passes, and i is reset to false.
                adViews.clear();
                obstructionViews.clear();
                hiddenViews.clear();
                rootViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                viewCache.i = false;
                // Elapsed time runs from treeWalker.g, set before classification, up to this
                // point, after queuing and clearing.
                long elapsed = System.nanoTime() - treeWalker.g;
                ArrayList timeLoggers = treeWalker.a;
                if (timeLoggers.size() > 0) {
                    // Every registered logger has a() called, and those that are also
                    // TreeWalkerNanoTimeLogger instances get b() as well. With an empty list
                    // nothing further happens.
                    for (TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<TreeWalker.TreeWalkerTimeLogger>) timeLoggers) {
                        TimeUnit.NANOSECONDS.toMillis(elapsed);
                        logger.a();
                        if (logger instanceof TreeWalker.TreeWalkerNanoTimeLogger) {
                            ((TreeWalker.TreeWalkerNanoTimeLogger) logger).b();
                        }
                    }
                }
                return;
            }
            case 4: {
                // Both posts require TreeWalker.j to be non-null. k is put on the handler's queue
                // at once, and l after a delay of 200 milliseconds, so k always comes first.
                Handler handler = TreeWalker.j;
                if (handler != null) {
                    handler.post(TreeWalker.k);
                    TreeWalker.j.postDelayed(TreeWalker.l, 200L);
                }
                return;
            }
            case 5: {
                // The same kind of pass for a second packaged copy, with differences: no reset of
                // counters, no attach check and no focus memory, and sessions without window focus
                // are reported as hidden rather than dropped.
                com.iab.omid.library.bigosg.h.a treeWalker = com.iab.omid.library.bigosg.h.a.f;
                treeWalker.getClass();
                // Timer start for this copy, kept in e and never read back by an elapsed-time
                // consumer here.
                treeWalker.e = System.nanoTime();
                com.iab.omid.library.bigosg.c.a registry = com.iab.omid.library.bigosg.c.a.c;
                com.iab.omid.library.bigosg.h.b viewCache = treeWalker.c;
                // A null registry skips every session; the pass then queues only the d task.
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.bigosg.b.l adSession = (com.iab.omid.library.bigosg.b.l) iterator.next();
                        View view = adSession.d.get();
                        // Only sessions whose f is true and whose g is false are examined; the
                        // others appear in no set.
                        if (adSession.f && !adSession.g) {
                            String sessionId = adSession.h;
                            if (view != null) {
                                String reason;
                                // Without window focus, the reason is noWindowFocus at once, with
                                // no memory of earlier passes. A view that lacks focus for a
                                // single pass is therefore reported hidden in that pass.
                                if (view.hasWindowFocus()) {
                                    HashSet visited = new HashSet<>();
                                    View current = view;
                                    // The same ancestor climb, written with its exit test at the
                                    // top. Reaching null after every level passed adds visited to
                                    // viewCache.d and leaves reason null; the first non-null
                                    // result from e.e.a ends the loop with that reason.
                                    while (true) {
                                        if (current == null) {
                                            viewCache.d.addAll(visited);
                                            reason = null;
                                            break;
                                        }
                                        reason = com.iab.omid.library.bigosg.e.e.a(current);
                                        if (reason != null) {
                                            break;
                                        }
                                        visited.add(current);
                                        ViewParent parent = current.getParent();
                                        if (parent instanceof View) {
                                            current = (View) parent;
                                            continue;
                                        }
                                        current = null;
                                    }
                                } else {
                                    reason = "noWindowFocus";
                                }
                                if (reason == null) {
                                    // Visible sessions go into viewCache.e and viewCache.a, and
                                    // each live obstruction view is merged into viewCache.b in the
                                    // same way as in the first pass.
                                    viewCache.e.add(sessionId);
                                    viewCache.a.put(view, sessionId);
                                    for (com.iab.omid.library.bigosg.c.c obstruction : (ArrayList<com.iab.omid.library.bigosg.c.c>) adSession.c) {
                                        View obstructionView = obstruction.a.get();
                                        if (obstructionView != null) {
                                            HashMap obstructionViews = viewCache.b;
                                            com.iab.omid.library.bigosg.h.b.a entry = (com.iab.omid.library.bigosg.h.b.a) obstructionViews.get(obstructionView);
                                            if (entry != null) {
                                                entry.b.add(sessionId);
                                                continue;
                                            }
                                            obstructionViews.put(obstructionView, new com.iab.omid.library.bigosg.h.b.a(obstruction, sessionId));
                                        }
                                    }
                                    continue;
                                }
                                // Any non-null reason, noWindowFocus included, records the session
                                // as hidden with its view and reason, so here unfocused ads do get
                                // their own hidden-state task.
                                viewCache.f.add(sessionId);
                                viewCache.c.put(sessionId, view);
                                viewCache.g.put(sessionId, reason);
                                continue;
                            }
                            // No ad view: hidden with reason noAdView and no entry in viewCache.c,
                            // so the later lookup for this id yields null.
                            viewCache.f.add(sessionId);
                            viewCache.g.put(sessionId, "noAdView");
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                com.iab.omid.library.bigosg.d.b processor = treeWalker.b;
                com.iab.omid.library.bigosg.d.c rootProcessor = processor.b;
                int size = viewCache.f.size();
                // These locals are taken only after classification but alias the same cache
                // collections filled above.
                HashMap notVisibleReasons = viewCache.g;
                HashMap hiddenViews = viewCache.c;
                HashSet hiddenSessionIds = viewCache.f;
                com.iab.omid.library.bigosg.h.c treeHandler = treeWalker.d;
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        // As in the first pass, rootProcessor is only null-checked, and each state
                        // comes from the static builder e.b.a with four zeros.
                        rootProcessor.getClass();
                        JSONObject state = com.iab.omid.library.bigosg.e.b.a(0, 0, 0, 0);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) notVisibleReasons.get(sessionId);
                        if (reason != null) {
                            // The view here is null for noAdView sessions, and the merge and
                            // finish steps go through e.b.d and e.b.b.
                            JSONObject viewState = processor.a.a(view);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.bigosg.e.c.a("Error with setting ad session id", jsonException);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.bigosg.e.c.a("Error with setting not visible reason", jsonException);
                            }
                            com.iab.omid.library.bigosg.e.b.d(state, viewState);
                        }
                        com.iab.omid.library.bigosg.e.b.b(state);
                        HashSet set = new HashSet<>();
                        set.add(sessionId);
                        com.iab.omid.library.bigosg.h.a.c queue = treeHandler.b;
                        com.iab.omid.library.bigosg.h.a.b task = new com.iab.omid.library.bigosg.h.a.e(treeHandler, set,
                                state, nanoTime);
                        queue.getClass();
                        // The queue handling is written out inline here. The task is linked to the
                        // queue and appended to the pending ArrayDeque, and if no task is current,
                        // the head of the deque is polled, stored in queue.c and started with
                        // executeOnExecutor(queue.a). Appending at the tail and polling from the
                        // head keeps tasks in the order they were queued.
                        task.a = queue;
                        ArrayDeque pending = queue.b;
                        pending.add(task);
                        // When queue.c is already set, the new task only waits in pending; nothing
                        // in this method starts it.
                        if (queue.c == null) {
                            com.iab.omid.library.bigosg.h.a.b next = (com.iab.omid.library.bigosg.h.a.b) pending.poll();
                            queue.c = next;
                            if (next != null) {
                                next.executeOnExecutor(queue.a);
                            }
                        }
                    }
                }
                HashSet visibleSessionIds = viewCache.e;
                if (visibleSessionIds.size() > 0) {
                    rootProcessor.getClass();
                    JSONObject state = com.iab.omid.library.bigosg.e.b.a(0, 0, 0, 0);
                    // This copy's visible-state walk is treeWalker.b, called with the int 1 in the
                    // position where the other passes pass PARENT_VIEW, and with no trailing
                    // boolean.
                    treeWalker.b(null, rootProcessor, state, 1);
                    com.iab.omid.library.bigosg.e.b.b(state);
                    com.iab.omid.library.bigosg.h.a.c queue = treeHandler.b;
                    // All visible ids go to one f task, queued after every hidden-session task
                    // from this pass.
                    com.iab.omid.library.bigosg.h.a.b task = new com.iab.omid.library.bigosg.h.a.f(treeHandler, visibleSessionIds, state,
                            nanoTime);
                    queue.getClass();
                    task.a = queue;
                    ArrayDeque pending = queue.b;
                    pending.add(task);
                    if (queue.c == null) {
                        com.iab.omid.library.bigosg.h.a.b next = (com.iab.omid.library.bigosg.h.a.b) pending.poll();
                        queue.c = next;
                        if (next != null) {
                            next.executeOnExecutor(queue.a);
                        }
                    }
                } else {
                    treeHandler.getClass();
                    // With no visible sessions, a d task holding only the handler is queued the
                    // same way.
                    com.iab.omid.library.bigosg.h.a.b task = new com.iab.omid.library.bigosg.h.a.d(treeHandler);
                    com.iab.omid.library.bigosg.h.a.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    ArrayDeque pending = queue.b;
                    pending.add(task);
                    if (queue.c == null) {
                        com.iab.omid.library.bigosg.h.a.b next = (com.iab.omid.library.bigosg.h.a.b) pending.poll();
                        queue.c = next;
                        if (next != null) {
                            next.executeOnExecutor(queue.a);
                        }
                    }
                }
                // Clears the same classification collections as the first pass and resets h to
                // false; this copy's cache has no focus map to keep.
                viewCache.a.clear();
                viewCache.b.clear();
                hiddenViews.clear();
                viewCache.d.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                viewCache.h = false;
                long elapsed = System.nanoTime() - treeWalker.e;
                ArrayList timeLoggers = treeWalker.a;
                if (timeLoggers.size() > 0) {
                    for (Object logger : timeLoggers) {
                        TimeUnit.NANOSECONDS.toMillis(elapsed);
                    }
                }
                return;
            }
            case 6: {
                // Like case 4 for the second copy: only when h is non-null, i is posted at once
                // and j after 200 milliseconds.
                Handler handler = com.iab.omid.library.bigosg.h.a.h;
                if (handler != null) {
                    handler.post(com.iab.omid.library.bigosg.h.a.i);
                    com.iab.omid.library.bigosg.h.a.h.postDelayed(com.iab.omid.library.bigosg.h.a.j, 200L);
                }
                return;
            }
            case 7: {
                // Pass for a third packaged copy. It adds a picture-in-picture check before the
                // reason search and a device-lock report after the time loggers, and otherwise
                // follows the first pass.
                com.iab.omid.library.mmadbridge.walking.TreeWalker treeWalker = com.iab.omid.library.mmadbridge.walking.TreeWalker.h;
                // Resets b and c and sets the timer g before classification, as the first pass
                // does.
                treeWalker.b = 0;
                treeWalker.c.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(com.iab.omid.library.mmadbridge.internal.c.c.b)
                        .iterator(); iterator.hasNext();) {
                    com.iab.omid.library.mmadbridge.adsession.a adSession = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
                    adSession.getClass();
                }
                treeWalker.g = System.nanoTime();
                com.iab.omid.library.mmadbridge.walking.a viewCache = treeWalker.e;
                viewCache.getClass();
                com.iab.omid.library.mmadbridge.internal.c registry = com.iab.omid.library.mmadbridge.internal.c.c;
                HashMap obstructionViews = viewCache.b;
                HashMap adViews = viewCache.a;
                HashSet rootViews = viewCache.d;
                // The cache here holds one extra set, collecting ids of sessions whose activity is
                // in picture-in-picture mode; it is emptied at the end of the pass.
                HashSet pictureInPictureSessionIds = viewCache.h;
                HashMap hiddenViews = viewCache.c;
                HashMap notVisibleReasons = viewCache.g;
                HashSet visibleSessionIds = viewCache.e;
                HashSet hiddenSessionIds = viewCache.f;
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.mmadbridge.adsession.a adSession = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
                        View view = adSession.d.get();
                        // Sessions are filtered by f true and g false, as in the second copy's
                        // pass, instead of by a method call.
                        if (adSession.f && !adSession.g) {
                            String sessionId = adSession.h;
                            if (view != null) {
                                // Find the hosting activity, if any
                                Context context = view.getContext();
                                Activity activity;
                                // Climbs the ContextWrapper chain until an Activity turns up, or
                                // until a context that is not a ContextWrapper ends the search
                                // with null. Example: a view inflated by an activity returns that
                                // Activity at the first test, and a ContextThemeWrapper around an
                                // activity reaches it through one getBaseContext() step.
                                while (true) {
                                    if (!(context instanceof ContextWrapper)) {
                                        activity = null;
                                        break;
                                    }
                                    if (context instanceof Activity) {
                                        activity = (Activity) context;
                                        break;
                                    }
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                                boolean inPictureInPictureMode;
                                // A view with no reachable activity is treated as not in
                                // picture-in-picture mode.
                                if (activity != null) {
                                    inPictureInPictureMode = activity.isInPictureInPictureMode();
                                } else {
                                    inPictureInPictureMode = false;
                                }
                                if (inPictureInPictureMode) {
                                    pictureInPictureSessionIds.add(sessionId);
                                }
                                String reason;
                                findReason: {
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        // In this cache the focus-memory map is viewCache.i,
                                        // because h holds the picture-in-picture ids; it behaves
                                        // as in the first pass and survives the clear at the end.
                                        WeakHashMap focusLostViews = viewCache.i;
                                        Boolean lostFocus;
                                        if (hasWindowFocus) {
                                            focusLostViews.remove(view);
                                            lostFocus = Boolean.FALSE;
                                        } else if (focusLostViews.containsKey(view)) {
                                            lostFocus = (Boolean) focusLostViews.get(view);
                                        } else {
                                            lostFocus = Boolean.FALSE;
                                            focusLostViews.put(view, lostFocus);
                                        }
                                        // Picture-in-picture overrides the stored focus state, so
                                        // such a view is always walked for a reason even when its
                                        // entry says focus was lost.
                                        if (!lostFocus || inPictureInPictureMode) {
                                            HashSet visited = new HashSet<>();
                                            View current = view;
                                            while (current != null) {
                                                // Each level is checked with utils.h.a; the first
                                                // non-null string becomes the reason and ends the
                                                // labeled block.
                                                reason = com.iab.omid.library.mmadbridge.utils.h.a(current);
                                                if (reason != null) {
                                                    break findReason;
                                                }
                                                visited.add(current);
                                                ViewParent parent = current.getParent();
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            rootViews.addAll(visited);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                if (reason == null) {
                                    visibleSessionIds.add(sessionId);
                                    adViews.put(view, sessionId);
                                    // This copy keeps the obstruction list in adSession.c.a rather
                                    // than in adSession.c, and indexes obstruction views into
                                    // obstructionViews as in the first pass.
                                    for (com.iab.omid.library.mmadbridge.internal.e obstruction : (ArrayList<com.iab.omid.library.mmadbridge.internal.e>) adSession.c.a) {
                                        View obstructionView = obstruction.a.get();
                                        if (obstructionView == null) {
                                            continue;
                                        }
                                        com.iab.omid.library.mmadbridge.walking.a.a entry = (com.iab.omid.library.mmadbridge.walking.a.a) obstructionViews.get(obstructionView);
                                        if (entry != null) {
                                            entry.b.add(sessionId);
                                            continue;
                                        }
                                        obstructionViews.put(obstructionView, new com.iab.omid.library.mmadbridge.walking.a.a(obstruction, sessionId));
                                    }
                                    continue;
                                }
                                // As in the first pass, noWindowFocus sessions are left out of
                                // both sets, and picture-in-picture sessions may still sit in the
                                // extra set whatever their reason.
                                if (reason != "noWindowFocus") {
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    notVisibleReasons.put(sessionId, reason);
                                }
                                continue;
                            }
                            // No ad view: hidden with noAdView, no view entry, and the
                            // picture-in-picture check above is never reached for it.
                            hiddenSessionIds.add(sessionId);
                            notVisibleReasons.put(sessionId, "noAdView");
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                com.iab.omid.library.mmadbridge.processor.b processor = treeWalker.d;
                com.iab.omid.library.mmadbridge.processor.c rootProcessor = processor.b;
                int size = hiddenSessionIds.size();
                com.iab.omid.library.mmadbridge.walking.b treeHandler = treeWalker.f;
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        // States here come from rootProcessor.a(null) instead of a static builder.
                        // View data is merged with utils.c.c and finished with utils.c.d.
                        JSONObject state = rootProcessor.a(null);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) notVisibleReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = processor.a.a(view);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.mmadbridge.utils.d.a("Error with setting ad session id", jsonException);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.mmadbridge.utils.d.a("Error with setting not visible reason",
                                        jsonException);
                            }
                            com.iab.omid.library.mmadbridge.utils.c.c(state, viewState);
                        }
                        com.iab.omid.library.mmadbridge.utils.c.d(state);
                        HashSet set = new HashSet<>();
                        set.add(sessionId);
                        treeHandler.getClass();
                        // One e task per hidden id, linked and queued with the same queue.c check
                        // as the first pass.
                        com.iab.omid.library.mmadbridge.walking.async.b task = new com.iab.omid.library.mmadbridge.walking.async.e(treeHandler,
                                set, state, nanoTime);
                        com.iab.omid.library.mmadbridge.walking.async.c queue = treeHandler.b;
                        queue.getClass();
                        task.a = queue;
                        queue.b.add(task);
                        if (queue.c == null) {
                            queue.b();
                        }
                    }
                }
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = rootProcessor.a(null);
                    // treeWalker.b performs the visible-state walk here, with the same null,
                    // PARENT_VIEW and false arguments that the first pass gives to c.
                    treeWalker.b(null, rootProcessor, state, com.iab.omid.library.mmadbridge.walking.c.PARENT_VIEW, false);
                    com.iab.omid.library.mmadbridge.utils.c.d(state);
                    treeHandler.getClass();
                    com.iab.omid.library.mmadbridge.walking.async.b task = new com.iab.omid.library.mmadbridge.walking.async.f(treeHandler,
                            visibleSessionIds, state, nanoTime);
                    com.iab.omid.library.mmadbridge.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                } else {
                    treeHandler.getClass();
                    // No visible sessions: a lone d task, as in the other passes.
                    com.iab.omid.library.mmadbridge.walking.async.b task = new com.iab.omid.library.mmadbridge.walking.async.d(treeHandler);
                    com.iab.omid.library.mmadbridge.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                }
                adViews.clear();
                obstructionViews.clear();
                hiddenViews.clear();
                rootViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                // Resets j and also empties the picture-in-picture set, while the focus map i
                // keeps its entries for the next pass.
                viewCache.j = false;
                pictureInPictureSessionIds.clear();
                long elapsed = System.nanoTime() - treeWalker.g;
                ArrayList timeLoggers = treeWalker.a;
                if (timeLoggers.size() > 0) {
                    // Same logger calls as the first pass: a() on each, and b() on the nano-time
                    // subtype.
                    for (com.iab.omid.library.mmadbridge.walking.TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<com.iab.omid.library.mmadbridge.walking.TreeWalker.TreeWalkerTimeLogger>) timeLoggers) {
                        TimeUnit.NANOSECONDS.toMillis(elapsed);
                        logger.a();
                        if (logger instanceof com.iab.omid.library.mmadbridge.walking.TreeWalker.TreeWalkerNanoTimeLogger) {
                            ((com.iab.omid.library.mmadbridge.walking.TreeWalker.TreeWalkerNanoTimeLogger) logger)
                                    .b();
                        }
                    }
                }
                // Report the current device lock state
                com.iab.omid.library.mmadbridge.internal.j lockState = com.iab.omid.library.mmadbridge.internal.j.d;
                // The lock report runs after the loggers, so its cost falls outside the measured
                // elapsed time. When lockState.a.get() yields null, nothing is reported this pass
                // and c keeps its old value.
                Context context = (Context) lockState.a.get();
                if (context != null) {
                    // "keyguard" is the service name behind Context.KEYGUARD_SERVICE, so the cast
                    // matches the KeyguardManager that getSystemService returns for it.
                    boolean deviceLocked = ((KeyguardManager) context.getSystemService("keyguard")).isDeviceLocked();
                    // lockState.a is called with the current b and the new lock flag before c is
                    // overwritten, so during that call c still holds the flag from the previous
                    // report.
                    lockState.a(lockState.b, deviceLocked);
                    lockState.c = deviceLocked;
                }
                return;
            }
            case 8: {
                // Like case 4 for the third copy: k now and l after 200 milliseconds, only when j
                // is set.
                Handler handler = com.iab.omid.library.mmadbridge.walking.TreeWalker.j;
                if (handler != null) {
                    handler.post(com.iab.omid.library.mmadbridge.walking.TreeWalker.k);
                    com.iab.omid.library.mmadbridge.walking.TreeWalker.j.postDelayed(com.iab.omid.library.mmadbridge.walking.TreeWalker.l,
                            200L);
                }
                return;
            }
            case 9: {
                // Pass for a fourth packaged copy. Its focus memory lives in viewCache.h as in the
                // first pass, its sessions are filtered by f and g, its states come from
                // rootProcessor.a(null), and there is no picture-in-picture check or lock report.
                com.iab.omid.library.unity3d.walking.TreeWalker treeWalker = com.iab.omid.library.unity3d.walking.TreeWalker.h;
                treeWalker.b = 0;
                treeWalker.c.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(com.iab.omid.library.unity3d.internal.c.c.b)
                        .iterator(); iterator.hasNext();) {
                    com.iab.omid.library.unity3d.adsession.a adSession = (com.iab.omid.library.unity3d.adsession.a) iterator.next();
                    adSession.getClass();
                }
                treeWalker.g = System.nanoTime();
                com.iab.omid.library.unity3d.walking.a viewCache = treeWalker.e;
                viewCache.getClass();
                // A null registry leaves every set empty, and the pass queues only the d task.
                com.iab.omid.library.unity3d.internal.c registry = com.iab.omid.library.unity3d.internal.c.c;
                HashMap adViews = viewCache.a;
                HashSet rootViews = viewCache.d;
                HashMap hiddenViews = viewCache.c;
                HashMap notVisibleReasons = viewCache.g;
                HashSet visibleSessionIds = viewCache.e;
                HashSet hiddenSessionIds = viewCache.f;
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.unity3d.adsession.a adSession = (com.iab.omid.library.unity3d.adsession.a) iterator.next();
                        View view = adSession.d.get();
                        if (adSession.f && !adSession.g) {
                            String sessionId = adSession.h;
                            if (view != null) {
                                String reason;
                                findReason: {
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        // Focus memory for this copy; entries persist across
                                        // passes because this map is not cleared below.
                                        WeakHashMap focusLostViews = viewCache.h;
                                        Boolean lostFocus;
                                        if (hasWindowFocus) {
                                            focusLostViews.remove(view);
                                            lostFocus = Boolean.FALSE;
                                        } else if (focusLostViews.containsKey(view)) {
                                            lostFocus = (Boolean) focusLostViews.get(view);
                                        } else {
                                            lostFocus = Boolean.FALSE;
                                            focusLostViews.put(view, lostFocus);
                                        }
                                        if (!lostFocus) {
                                            HashSet visited = new HashSet<>();
                                            View current = view;
                                            while (current != null) {
                                                // Ancestors are checked with utils.h.a, and the
                                                // first non-null string ends the labeled block with
                                                // that reason.
                                                reason = com.iab.omid.library.unity3d.utils.h.a(current);
                                                if (reason != null) {
                                                    break findReason;
                                                }
                                                visited.add(current);
                                                ViewParent parent = current.getParent();
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            // All levels passed, so the chain is added to
                                            // rootViews and the session counts as visible.
                                            rootViews.addAll(visited);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                if (reason == null) {
                                    visibleSessionIds.add(sessionId);
                                    adViews.put(view, sessionId);
                                    Iterator obstructions = adSession.c.iterator();
                                    if (obstructions.hasNext()) {
                                        ((com.iab.omid.library.unity3d.internal.e) obstructions.next()).getClass();
                                        throw null;
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    notVisibleReasons.put(sessionId, reason);
                                }
                            } else {
                                // No ad view: hidden with noAdView and no view entry.
                                hiddenSessionIds.add(sessionId);
                                notVisibleReasons.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                com.iab.omid.library.unity3d.processor.b processor = treeWalker.d;
                com.iab.omid.library.unity3d.processor.c rootProcessor = processor.b;
                int size = hiddenSessionIds.size();
                com.iab.omid.library.unity3d.walking.b treeHandler = treeWalker.f;
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        // Fresh state per hidden session from rootProcessor.a(null), merged with
                        // utils.c.c and finished with utils.c.d.
                        JSONObject state = rootProcessor.a(null);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) notVisibleReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = processor.a.a(view);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.unity3d.utils.d.a("Error with setting ad session id", jsonException);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.unity3d.utils.d.a("Error with setting not visible reason", jsonException);
                            }
                            com.iab.omid.library.unity3d.utils.c.c(state, viewState);
                        }
                        com.iab.omid.library.unity3d.utils.c.d(state);
                        HashSet set = new HashSet<>();
                        set.add(sessionId);
                        treeHandler.getClass();
                        // Each hidden id gets its own e task sharing this pass's nanoTime.
                        com.iab.omid.library.unity3d.walking.async.b task = new com.iab.omid.library.unity3d.walking.async.e(treeHandler,
                                set, state, nanoTime);
                        com.iab.omid.library.unity3d.walking.async.c queue = treeHandler.b;
                        queue.getClass();
                        task.a = queue;
                        queue.b.add(task);
                        if (queue.c == null) {
                            queue.b();
                        }
                    }
                }
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = rootProcessor.a(null);
                    // The visible walk goes through treeWalker.b with PARENT_VIEW and false, then
                    // one f task carries every visible id.
                    treeWalker.b(null, rootProcessor, state, com.iab.omid.library.unity3d.walking.c.PARENT_VIEW, false);
                    com.iab.omid.library.unity3d.utils.c.d(state);
                    treeHandler.getClass();
                    com.iab.omid.library.unity3d.walking.async.b task = new com.iab.omid.library.unity3d.walking.async.f(treeHandler,
                            visibleSessionIds, state, nanoTime);
                    com.iab.omid.library.unity3d.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                } else {
                    treeHandler.getClass();
                    // Empty-pass d task, queued with the same queue.c check.
                    com.iab.omid.library.unity3d.walking.async.b task = new com.iab.omid.library.unity3d.walking.async.d(treeHandler);
                    com.iab.omid.library.unity3d.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                }
                adViews.clear();
                // The obstruction map is cleared through viewCache.b directly, since this pass
                // took no local alias for it.
                viewCache.b.clear();
                hiddenViews.clear();
                rootViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                // Resets i; the focus map h is kept for the next pass.
                viewCache.i = false;
                long elapsed = System.nanoTime() - treeWalker.g;
                ArrayList timeLoggers = treeWalker.a;
                if (timeLoggers.size() > 0) {
                    for (com.iab.omid.library.unity3d.walking.TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<com.iab.omid.library.unity3d.walking.TreeWalker.TreeWalkerTimeLogger>) timeLoggers) {
                        TimeUnit.NANOSECONDS.toMillis(elapsed);
                        logger.a();
                        if (logger instanceof com.iab.omid.library.unity3d.walking.TreeWalker.TreeWalkerNanoTimeLogger) {
                            ((com.iab.omid.library.unity3d.walking.TreeWalker.TreeWalkerNanoTimeLogger) logger).b();
                        }
                    }
                }
                return;
            }
            case 10: {
                // Like case 4 for the fourth copy: k at once and l after 200 milliseconds, only
                // when j is non-null.
                Handler handler = com.iab.omid.library.unity3d.walking.TreeWalker.j;
                if (handler != null) {
                    handler.post(com.iab.omid.library.unity3d.walking.TreeWalker.k);
                    com.iab.omid.library.unity3d.walking.TreeWalker.j.postDelayed(com.iab.omid.library.unity3d.walking.TreeWalker.l,
                            200L);
                }
                return;
            }
            case 11: {
                // Pass for a fifth packaged copy that mirrors the third: picture-in-picture check,
                // focus memory in viewCache.i, obstructions read from adSession.c.a, states from
                // rootProcessor.a(null), and a device-lock report at the end.
                com.iab.omid.library.vungle.walking.TreeWalker treeWalker = com.iab.omid.library.vungle.walking.TreeWalker.h;
                treeWalker.b = 0;
                treeWalker.c.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(com.iab.omid.library.vungle.internal.c.c.b)
                        .iterator(); iterator.hasNext();) {
                    com.iab.omid.library.vungle.adsession.a adSession = (com.iab.omid.library.vungle.adsession.a) iterator.next();
                    adSession.getClass();
                }
                treeWalker.g = System.nanoTime();
                com.iab.omid.library.vungle.walking.a viewCache = treeWalker.e;
                viewCache.getClass();
                com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c;
                HashMap adViews = viewCache.a;
                HashSet rootViews = viewCache.d;
                HashSet pictureInPictureSessionIds = viewCache.h;
                HashMap hiddenViews = viewCache.c;
                HashMap notVisibleReasons = viewCache.g;
                HashSet visibleSessionIds = viewCache.e;
                HashSet hiddenSessionIds = viewCache.f;
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.vungle.adsession.a adSession = (com.iab.omid.library.vungle.adsession.a) iterator.next();
                        View view = adSession.d.get();
                        if (adSession.f && !adSession.g) {
                            String sessionId = adSession.h;
                            if (view != null) {
                                // Find the hosting activity, if any
                                Context context = view.getContext();
                                Activity activity;
                                // Same activity search: unwrap ContextWrapper base contexts until
                                // an Activity or a non-wrapper context is reached.
                                while (true) {
                                    if (!(context instanceof ContextWrapper)) {
                                        activity = null;
                                        break;
                                    }
                                    if (context instanceof Activity) {
                                        activity = (Activity) context;
                                        break;
                                    }
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                                boolean inPictureInPictureMode;
                                if (activity != null) {
                                    inPictureInPictureMode = activity.isInPictureInPictureMode();
                                } else {
                                    inPictureInPictureMode = false;
                                }
                                if (inPictureInPictureMode) {
                                    pictureInPictureSessionIds.add(sessionId);
                                }
                                String reason;
                                findReason: {
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        WeakHashMap focusLostViews = viewCache.i;
                                        Boolean lostFocus;
                                        if (hasWindowFocus) {
                                            focusLostViews.remove(view);
                                            lostFocus = Boolean.FALSE;
                                        } else if (focusLostViews.containsKey(view)) {
                                            lostFocus = (Boolean) focusLostViews.get(view);
                                        } else {
                                            lostFocus = Boolean.FALSE;
                                            focusLostViews.put(view, lostFocus);
                                        }
                                        // As in the third copy, a picture-in-picture view is
                                        // walked for a reason regardless of the stored focus
                                        // state.
                                        if (!lostFocus || inPictureInPictureMode) {
                                            HashSet visited = new HashSet<>();
                                            View current = view;
                                            while (current != null) {
                                                reason = com.iab.omid.library.vungle.utils.h.a(current);
                                                if (reason != null) {
                                                    break findReason;
                                                }
                                                visited.add(current);
                                                ViewParent parent = current.getParent();
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            rootViews.addAll(visited);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                if (reason == null) {
                                    visibleSessionIds.add(sessionId);
                                    adViews.put(view, sessionId);
                                    Iterator obstructions = adSession.c.a.iterator();
                                    if (obstructions.hasNext()) {
                                        ((com.iab.omid.library.vungle.internal.e) obstructions.next()).getClass();
                                        throw null;
                                    }
                                    continue;
                                }
                                // noWindowFocus sessions are excluded from both sets; other
                                // reasons are recorded with view and reason.
                                if (reason != "noWindowFocus") {
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    notVisibleReasons.put(sessionId, reason);
                                }
                                continue;
                            }
                            hiddenSessionIds.add(sessionId);
                            notVisibleReasons.put(sessionId, "noAdView");
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                com.iab.omid.library.vungle.processor.b processor = treeWalker.d;
                com.iab.omid.library.vungle.processor.c rootProcessor = processor.b;
                int size = hiddenSessionIds.size();
                com.iab.omid.library.vungle.walking.b treeHandler = treeWalker.f;
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        // Each hidden id gets a fresh root state, and its view JSON is merged in
                        // only when a reason is stored.
                        JSONObject state = rootProcessor.a(null);
                        View view = (View) hiddenViews.get(sessionId);
                        String reason = (String) notVisibleReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = processor.a.a(view);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.vungle.utils.d.a("Error with setting ad session id", jsonException);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException jsonException) {
                                com.iab.omid.library.vungle.utils.d.a("Error with setting not visible reason", jsonException);
                            }
                            com.iab.omid.library.vungle.utils.c.c(state, viewState);
                        }
                        com.iab.omid.library.vungle.utils.c.d(state);
                        HashSet set = new HashSet<>();
                        set.add(sessionId);
                        treeHandler.getClass();
                        com.iab.omid.library.vungle.walking.async.b task = new com.iab.omid.library.vungle.walking.async.e(treeHandler,
                                set, state, nanoTime);
                        com.iab.omid.library.vungle.walking.async.c queue = treeHandler.b;
                        queue.getClass();
                        task.a = queue;
                        queue.b.add(task);
                        if (queue.c == null) {
                            queue.b();
                        }
                    }
                }
                // One shared state and one f task for all visible ids, or a d task when there are
                // none.
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = rootProcessor.a(null);
                    treeWalker.b(null, rootProcessor, state, com.iab.omid.library.vungle.walking.c.PARENT_VIEW, false);
                    com.iab.omid.library.vungle.utils.c.d(state);
                    treeHandler.getClass();
                    com.iab.omid.library.vungle.walking.async.b task = new com.iab.omid.library.vungle.walking.async.f(treeHandler,
                            visibleSessionIds, state, nanoTime);
                    com.iab.omid.library.vungle.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                } else {
                    treeHandler.getClass();
                    com.iab.omid.library.vungle.walking.async.b task = new com.iab.omid.library.vungle.walking.async.d(treeHandler);
                    com.iab.omid.library.vungle.walking.async.c queue = treeHandler.b;
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.b();
                    }
                }
                adViews.clear();
                viewCache.b.clear();
                hiddenViews.clear();
                rootViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                // Resets j and empties the picture-in-picture set; the focus map i survives.
                viewCache.j = false;
                pictureInPictureSessionIds.clear();
                long elapsed = System.nanoTime() - treeWalker.g;
                ArrayList timeLoggers = treeWalker.a;
                if (timeLoggers.size() > 0) {
                    for (com.iab.omid.library.vungle.walking.TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<com.iab.omid.library.vungle.walking.TreeWalker.TreeWalkerTimeLogger>) timeLoggers) {
                        TimeUnit.NANOSECONDS.toMillis(elapsed);
                        logger.a();
                        if (logger instanceof com.iab.omid.library.vungle.walking.TreeWalker.TreeWalkerNanoTimeLogger) {
                            ((com.iab.omid.library.vungle.walking.TreeWalker.TreeWalkerNanoTimeLogger) logger).b();
                        }
                    }
                }
                // Report the current device lock state
                com.iab.omid.library.vungle.internal.j lockState = com.iab.omid.library.vungle.internal.j.d;
                // Lock report as in the third copy: skipped when the context is gone, otherwise
                // the new flag is passed to a() and then stored in c.
                Context context = (Context) lockState.a.get();
                if (context != null) {
                    boolean deviceLocked = ((KeyguardManager) context.getSystemService("keyguard")).isDeviceLocked();
                    lockState.a(lockState.b, deviceLocked);
                    lockState.c = deviceLocked;
                }
                return;
            }
            case 12: {
                // Like case 4 for the fifth copy: k now and l after 200 milliseconds, only when j
                // exists.
                Handler handler = com.iab.omid.library.vungle.walking.TreeWalker.j;
                if (handler != null) {
                    handler.post(com.iab.omid.library.vungle.walking.TreeWalker.k);
                    com.iab.omid.library.vungle.walking.TreeWalker.j.postDelayed(com.iab.omid.library.vungle.walking.TreeWalker.l,
                            200L);
                }
                return;
            }
            // No work at all; toString() names this value EmptyRunnable.
            case 13:
                // Empty runnable
                break;
            default:
                // Drop shut-down scheduler pools and purge the rest
                try {
                    // Iterates a snapshot of the pool map's keys, so removing entries inside the
                    // loop does not change the collection being walked. Shut-down executors are
                    // removed from SchedulerPoolFactory.c, and live ones have purge() called,
                    // which removes their cancelled scheduled tasks from the work queue.
                    for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) SchedulerPoolFactory.c)
                            .keySet())) {
                        if (executor.isShutdown()) {
                            SchedulerPoolFactory.c.remove(executor);
                            continue;
                        }
                        executor.purge();
                    }
                    break;
                } catch (Throwable throwable) {
                    RxJavaPlugins.b(throwable);
                    break;
                }
        }
    }

    @Override
    public final String toString() {
        // Only value 13 gets a readable name; every other value uses Object's class-name-and-hash
        // form.
        switch (this.taskType) {
            case 13:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    /**
     * Stores any int without a range check. The value is only interpreted later, when run() or
     * toString() is called, and unknown values fall to the default sweep.
     */
    public BackgroundTask(int taskType) {
        this.taskType = taskType;
    }
}
