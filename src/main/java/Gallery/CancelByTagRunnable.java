/*
 * Cancels work linked to one tag: b() walks the list the work database returns for the tag and
 * hands each entry to CancelWorkRunnable.a, all inside the database's c(), n() and f() calls.
 */
package Gallery;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.ArrayList;
import java.util.Iterator;

public final class CancelByTagRunnable extends CancelWorkRunnable {
    public final WorkManagerImpl manager;
    public final String tag;
    public final boolean reschedule;

    public CancelByTagRunnable(WorkManagerImpl workManagerImpl, String str) {
        this.manager = workManagerImpl;
        this.tag = str;
        // Only ever false from this constructor, so the Schedulers.a call at the end of b() is
        // skipped.
        this.reschedule = false;
    }

    @Override // androidx.work.impl.utils.CancelWorkRunnable
    public final void b() {
        WorkManagerImpl workManagerImpl = this.manager;
        WorkDatabase workDatabase = workManagerImpl.c;
        workDatabase.c();
        try {
            Iterator it = ((ArrayList) workDatabase.u().h(this.tag)).iterator();
            while (it.hasNext()) {
                CancelWorkRunnable.a(workManagerImpl, (String) it.next());
            }
            // Reached only if no cancellation threw, while the finally block still calls f() on
            // every path.
            workDatabase.n();
        } finally {
            workDatabase.f();
        }
        if (this.reschedule) {
            Schedulers.a(workManagerImpl.b, workManagerImpl.c, workManagerImpl.e);
        }
    }
}
