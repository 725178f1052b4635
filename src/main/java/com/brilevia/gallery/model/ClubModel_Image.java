/*
 * Serializable per-folder bean holding a folder name, a position, pinned and updated flags, and
 * two image lists, one of ClubPath entries and one of ClubGetAllImg entries. All state is private
 * and reached only through getters and setters that do no checks. The setters store the given list
 * references, so the bean and its caller share those lists. Booleans default to false, pos
 * defaults to 0, and the lists and folder stay null until set. Both element types implement
 * Serializable, which Java serialization of these lists needs.
 */
package com.brilevia.gallery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubModel_Image implements Serializable {
    private ArrayList<ClubGetAllImg> test_all_imgpath;
    private ArrayList<ClubPath> all_imgpath;
    private boolean isPined;
    private boolean isUpdated;
    private int pos;
    private String str_folder;

    public ArrayList<ClubPath> getAll_imgpath() {
        return this.all_imgpath;
    }

    public int getPos() {
        return this.pos;
    }

    public String getStr_folder() {
        return this.str_folder;
    }

    public ArrayList<ClubGetAllImg> getTest_all_imgpath() {
        return this.test_all_imgpath;
    }

    public boolean isPined() {
        return this.isPined;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public void setAll_imgpath(ArrayList<ClubPath> all_imgpath) {
        this.all_imgpath = all_imgpath;
    }

    public void setPined(boolean isPined) {
        this.isPined = isPined;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setStr_folder(String str_folder) {
        this.str_folder = str_folder;
    }

    public void setTest_all_imgpath(ArrayList<ClubGetAllImg> test_all_imgpath) {
        this.test_all_imgpath = test_all_imgpath;
    }

    public void setUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }
}
