// Stand-in for Realm: a list field of a model, kept with its owner in the object store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
