// Stand-in for Play Core in-app updates: no Play Store here, so no update is ever available.
package com.google.android.play.core.install;

/** The progress of an update's install; none is installed here, so none is reported. */
public abstract class InstallState {
    public abstract int installStatus();
}
