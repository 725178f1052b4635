/*
 * Serializable image record holding a path, folder, name, thumbnail and selected flag, all as
 * public fields.
 */
package com.brilevia.gallery.model;

import java.io.Serializable;

public class ClubAllImage implements Serializable {
    public String path;
    public String folder;
    public String name;
    public boolean selected;
    public String thumbnail;
    public ClubAllImage() {
    }
}
