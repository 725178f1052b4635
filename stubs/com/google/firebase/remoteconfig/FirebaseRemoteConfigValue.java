// Stand-in for Firebase Remote Config: the type of the values getAll() answers (the app only logs them).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
}
