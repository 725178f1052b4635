// Stand-in for Realm: base class of the models that the object store keeps.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Removes this stored object from the store; only inside a write transaction. */
    public final void deleteFromRealm() {
        Realm.deleteObject(this);
    }

    /** True for an object that the store holds (as returned by its queries). */
    public final boolean isManaged() {
        return Realm.isStored(this);
    }
}
