// Stand-in for Realm: the sort order of a RealmQuery.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
