/*
 * Serializable image entry with folder, name, path, thumbnail, size and selected flag; both
 * constructors leave every field at its default value.
 */
package com.brilevia.gallery.model;

import java.io.Serializable;

public class ClubPath implements Serializable {
    public String folder;
    public String name;
    public String path;
    public boolean selected;
    public int size;
    public String thumbnail;

    public ClubPath() {
    }

    public ClubPath(int unused) {
    }
}
