/*
 * Value wrapper around a set of rollout assignments: a() returns the set, and equality and hashing
 * depend on the set alone.
 */
package Gallery;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsStateImpl extends RolloutsState {
    public final Set assignments;

    public RolloutsStateImpl(HashSet assignments) {
        // The caller's set is kept as the same object, not copied, so later changes to it show
        // through a(), equals and hashCode.
        this.assignments = assignments;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
    public final Set a() {
        return this.assignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            // Accepts any RolloutsState, not only this class, and compares the two sets through
            // a().
            return this.assignments.equals(((RolloutsState) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an empty set hashes to 0, which gives 1000003.
        return this.assignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + String.valueOf(this.assignments) + "}";
    }
}
