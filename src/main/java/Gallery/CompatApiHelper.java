/*
 * Static one-call helpers for newer Android APIs: they create DeletionRequest and GetTopicsRequest
 * builders, set individual DeletionRequest fields to null or 0, and set handwriting options on an
 * EditText or SearchBar. Each DeletionRequest helper returns whatever the builder setter returns,
 * so a caller can start from newDeletionRequestBuilder() and pass the result through each helper
 * in turn.
 */
package Gallery;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class CompatApiHelper {
    public static DeletionRequest.Builder clearOriginUris(DeletionRequest.Builder builder) {
        return builder.setOriginUris(null);
    }

    public static DeletionRequest.Builder setDeletionModeDefault(DeletionRequest.Builder builder) {
        return builder.setDeletionMode(0);
    }

    public static DeletionRequest.Builder setMatchBehaviorDefault(DeletionRequest.Builder builder) {
        return builder.setMatchBehavior(0);
    }

    public static DeletionRequest.Builder clearStart(DeletionRequest.Builder builder) {
        return builder.setStart(null);
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static DeletionRequest.Builder clearEnd(DeletionRequest.Builder builder) {
        return builder.setEnd(null);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void noOp() {
    }

    public static void setHandwritingDelegate(EditText text) {
        // true is passed unconditionally, so this helper can only turn the flag on, never off.
        text.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingBoundsOffsets(SearchBar bar, float left, float right) {
        // Only the left and right offsets come from the caller; top and bottom are fixed at 0.
        bar.setHandwritingBoundsOffsets(left, 0.0F, right, 0.0F);
    }

    public static DeletionRequest.Builder clearDomainUris(DeletionRequest.Builder builder) {
        return builder.setDomainUris(null);
    }

    public static void doNothing() {
    }
}
