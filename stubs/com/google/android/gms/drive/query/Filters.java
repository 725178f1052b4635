// Stand-in for the Drive API: builds the conditions of a query of the local Drive folder.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.metadata.MetadataField;
import java.util.Collection;
import java.util.Objects;

public class Filters {
    public static <T> Filter eq(MetadataField<T> field, T value) {
        return metadata -> Objects.equals(metadata.get(field), value);
    }

    public static <T> Filter in(MetadataField<? extends Collection<T>> field, T value) {
        return metadata -> {
            Collection<T> values = metadata.get(field);
            return values != null && values.contains(value);
        };
    }

    /**
     * Unlike the Drive API's and, which needs at least one filter, none here matches everything.
     */
    public static Filter and(Filter... filters) {
        return metadata -> {
            for (Filter filter : filters) {
                if (!filter.test(metadata)) {
                    return false;
                }
            }
            return true;
        };
    }
}
