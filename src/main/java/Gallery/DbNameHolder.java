/*
 * Holds one shared EventStoreModule_DbNameFactory instance, created when the class is first
 * initialized.
 */
package Gallery;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

public abstract class DbNameHolder {
    public static final EventStoreModule_DbNameFactory dbNameFactory = new EventStoreModule_DbNameFactory();
}
