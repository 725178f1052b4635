/*
 * Grouping with a title and folder plus three raw ArrayLists for paths, images and videos, all
 * null until assigned.
 */
package com.brilevia.gallery.model;

import java.util.ArrayList;

public class ClubModelHideImg {
    public ArrayList pathList;
    public String title;
    public String folder;
    public ArrayList imageList;
    public ArrayList videoList;

    public ClubModelHideImg() {
    }
}
