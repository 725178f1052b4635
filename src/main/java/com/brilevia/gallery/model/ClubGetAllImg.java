/*
 * Serializable holder of a single image path, set directly through the public field.
 */
package com.brilevia.gallery.model;

import java.io.Serializable;

public class ClubGetAllImg implements Serializable {
    public String path;

    public ClubGetAllImg() {
    }
}
