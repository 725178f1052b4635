// Stand-in for the Drive API: a metadata field of a file in the local Drive folder, read by Metadata.get and queries.
package com.google.android.gms.drive.metadata;

public final class MetadataField<T> {
    private final String name;

    public MetadataField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
