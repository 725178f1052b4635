// Stand-in for the Drive API: the metadata fields that a query of the local Drive folder can filter on.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.MetadataField;
import java.util.Collection;

public class SearchableField {
    public static final MetadataField<String> TITLE = new MetadataField<>("title");
    public static final MetadataField<String> MIME_TYPE = new MetadataField<>("mimeType");
    public static final MetadataField<Boolean> TRASHED = new MetadataField<>("trashed");
    public static final MetadataField<Collection<DriveId>> PARENTS = new MetadataField<>("parents");
}
