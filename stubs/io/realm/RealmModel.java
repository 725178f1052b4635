// Stand-in for Realm: the marker interface of the model classes that the object store keeps.
package io.realm;

public interface RealmModel {
}
