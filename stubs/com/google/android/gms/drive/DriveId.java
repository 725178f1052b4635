// Stand-in for the Drive API: the id of a file or folder in the local Drive folder (its path there).
package com.google.android.gms.drive;

import java.io.File;

public class DriveId {
    final File file;

    DriveId(File file) {
        this.file = file;
    }

    public DriveFile asDriveFile() {
        return new LocalDrive.Resource(this);
    }

    public DriveFolder asDriveFolder() {
        return new LocalDrive.Resource(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriveId && ((DriveId) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "DriveId:" + file;
    }
}
