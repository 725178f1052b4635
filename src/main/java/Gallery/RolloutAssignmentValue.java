/*
 * An immutable Firebase rollout assignment exposing its five fields through the RolloutAssignment
 * accessors a to e. Equality checks any RolloutAssignment through those accessors, so it can equal
 * another implementation that holds the same values. hashCode combines the same five fields,
 * keeping it consistent with equals.
 */
package Gallery;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final long templateVersion;
    public final String variantId;

    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String a() {
        return this.parameterKey;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String b() {
        return this.parameterValue;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String c() {
        return this.rolloutId;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final long d() {
        return this.templateVersion;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String e() {
        return this.variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RolloutAssignment)) {
            return false;
        }
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        // All five values must match: the strings by equals, the template version by exact numeric
        // comparison.
        if (!this.rolloutId.equals(rolloutAssignment.c()) || !this.variantId.equals(rolloutAssignment.e()) || !this.parameterKey.equals(rolloutAssignment.a()) || !this.parameterValue.equals(rolloutAssignment.b()) || this.templateVersion != rolloutAssignment.d()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long version = this.templateVersion;
        // Starts from 1000003 XOR the rolloutId hash, then for each further field multiplies by
        // 1000003 and XORs in that field's hash; the version is folded to an int by XORing its
        // upper and lower 32 bits, so version 5 contributes 5 and version 2^32 contributes 1.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        // The builder, the version and the closing brace are passed to LogHelper.appendAndBuild to
        // finish the string.
        return LogHelper.appendAndBuild(new StringBuilder("RolloutAssignment{rolloutId=").append(this.rolloutId)
                .append(", variantId=").append(this.variantId)
                .append(", parameterKey=").append(this.parameterKey)
                .append(", parameterValue=").append(this.parameterValue)
                .append(", templateVersion="), this.templateVersion, "}");
    }
}
