/*
 * Holder of a title and path plus raw ArrayLists for paths and videos, all left null by the
 * constructor.
 */
package com.brilevia.gallery.model;

import java.util.ArrayList;

public class ClubModelPrivateVideo {
    public ArrayList pathList;
    public ArrayList videoList;
    public String path;
    public String title;


    public ClubModelPrivateVideo() {
    }
}
