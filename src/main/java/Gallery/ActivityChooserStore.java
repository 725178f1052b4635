/*
 * Keeps a list of activity entries and a list of historical records capped at mHistoryLimit, with
 * instances shared through a static map guarded by REGISTRY_LOCK. Each reader takes mLock, calls
 * ensureLoaded and only then reads mActivities, so loading and trimming finish before the list is
 * read. The first activity entry is the default choice.
 */
package Gallery;

import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.text.TextUtils;

import androidx.appcompat.widget.ActivityChooserModel$ActivityResolveInfo;
import androidx.appcompat.widget.ActivityChooserModel$HistoricalRecord;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityChooserStore extends DataSetObservable {
    public static final Object REGISTRY_LOCK = new Object();
    public static final HashMap sInstances = new HashMap();
    public final ArrayList mActivities;
    public final Object mLock = new Object();
    public final ArrayList mHistoricalRecords;
    /**
     * Upper bound for mHistoricalRecords that trimHistory enforces; the constructor sets it to 50.
     */
    public final int mHistoryLimit;
    public boolean mReadShareHistory;
    /**
     * Set to true whenever trimHistory drops records, and it also starts out true.
     */
    public boolean mHistoryChanged;

    public ActivityChooserStore() {
        new ActivityWeightMap(0);
        mActivities = new ArrayList();
        mHistoricalRecords = new ArrayList();
        mHistoryLimit = 50;
        mReadShareHistory = true;
        mHistoryChanged = true;
        throw null;
    }

    public static ActivityChooserStore getInstance() {
        ActivityChooserStore activityChooserStore;
        // The lookup and the check for a missing instance run under one lock, so two threads
        // cannot both see the map entry as absent.
        synchronized (REGISTRY_LOCK) {
            activityChooserStore = (ActivityChooserStore) sInstances.get(null);
            if (activityChooserStore == null) {
                new ActivityChooserStore();
                throw null;
            }
        }
        return activityChooserStore;
    }

    public final void ensureLoaded() {
        if (!mReadShareHistory || !mHistoryChanged || TextUtils.isEmpty(null)) {
            trimHistory();
            return;
        }
        mReadShareHistory = false;
        throw null;
    }

    /**
     * mLock is held across ensureLoaded and the size read, so the count reflects the list as it
     * stands after loading.
     */
    public final int getActivityCount() {
        synchronized (mLock) {
            ensureLoaded();
            return mActivities.size();
        }
    }

    public final ResolveInfo getDefaultActivity() {
        synchronized (mLock) {
            ensureLoaded();
            // An empty list yields null rather than an exception.
            if (mActivities.isEmpty()) {
                return null;
            }
            return ((ActivityChooserModel$ActivityResolveInfo) mActivities.get(0)).resolveInfo;
        }
    }

    /**
     * Removes records from index 0, the front of the list, until at most mHistoryLimit remain, and
     * flags the change. With 53 records and a limit of 50, size is 3, so three front removals
     * leave 50. At or below the limit it returns without touching mHistoryChanged.
     */
    public final void trimHistory() {
        int size = mHistoricalRecords.size() - mHistoryLimit;
        if (size <= 0) {
            return;
        }
        mHistoryChanged = true;
        for (int j = 0; j < size; j++) {
            ActivityChooserModel$HistoricalRecord record = (ActivityChooserModel$HistoricalRecord) mHistoricalRecords.remove(0);
        }
    }
}
