// Stand-in for the Drive API: the metadata of a file or folder in the local Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.query.SearchableField;
import java.util.Collections;

public class Metadata {
    private final DriveId driveId;
    private final DriveId parent;
    private final String mimeType;
    private final boolean trashed;

    Metadata(DriveId driveId, DriveId parent, String mimeType, boolean trashed) {
        this.driveId = driveId;
        this.parent = parent;
        this.mimeType = mimeType;
        this.trashed = trashed;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return driveId.file.getName();
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isTrashed() {
        return trashed;
    }

    public boolean isFolder() {
        return DriveFolder.MIME_TYPE.equals(mimeType);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(MetadataField<T> field) {
        if (field == SearchableField.TITLE) {
            return (T) getTitle();
        } else if (field == SearchableField.MIME_TYPE) {
            return (T) mimeType;
        } else if (field == SearchableField.TRASHED) {
            return (T) Boolean.valueOf(trashed);
        } else if (field == SearchableField.PARENTS) {
            return (T) Collections.singletonList(parent);
        }
        // Fields other than title, MIME type, trashed and parents give null in this stub, unlike
        // the Drive API, whose Metadata.get reads any field the metadata holds.
        return null;
    }
}
