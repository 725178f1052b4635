/*
 * Gson-mapped serializable record whose private fields each bind to the JSON key named in their
 * SerializedName annotation. Renaming a field leaves parsing intact, but changing an annotation
 * value changes which key is read. Values that look numeric, such as total and AD_COUNT, are kept
 * as strings. The clubChield list holds nested ClubChield objects parsed from the same document.
 */
package com.brilevia.gallery.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubData implements Serializable {
    @SerializedName("AD_NAME")
    private String AD_NAME;

    @SerializedName("category")
    private String category;

    @SerializedName("download_type")
    private String download_type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("install")
    private String install;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("cadid")
    private String cadid;

    @SerializedName("banner")
    private String banner;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("gthumb")
    private String gthumb;

    @SerializedName("tabthumb")
    private String tabthumb;

    @SerializedName("total")
    private String total;

    /**
     * Gson fills this from a JSON array and leaves it null when the key is absent.
     */
    @SerializedName("clubChield")
    private ArrayList<ClubChield> clubChield;

    @SerializedName("color")
    private String color;

    @SerializedName("id")
    private String id;

    @SerializedName("AD_VISIBLE")
    private String AD_VISIBLE;

    @SerializedName("AD_COUNT")
    private String AD_COUNT;
}
