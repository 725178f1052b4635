/*
 * Static pass-throughs to the class-typed Bundle getters; each hands the key and expected class to
 * the Bundle and returns its result unchanged. These typed overloads exist only from API 33, and
 * DoNotInline keeps each call in its own method so callers can guard it with a version check.
 */
package Gallery;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleParcelableHelper {

    @DoNotInline
    public static <T> T getParcelable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> cls) {
        return bundle.getParcelable(key, cls);
    }

    @DoNotInline
    public static <T> T[] getParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> cls) {
        return bundle.getParcelableArray(key, cls);
    }

    /**
     * The wildcard bound lets elements be checked against a subclass while the list is typed as
     * its supertype T.
     */
    @DoNotInline
    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> cls) {
        return bundle.getParcelableArrayList(key, cls);
    }

    @DoNotInline
    public static <T extends Serializable> T getSerializable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> cls) {
        return bundle.getSerializable(key, cls);
    }

    @DoNotInline
    public static <T> SparseArray<T> getSparseParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> cls) {
        return bundle.getSparseParcelableArray(key, cls);
    }
}
