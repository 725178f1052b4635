/*
 * Gson-mapped serializable holder of two private strings, read from the JSON keys AD_ID and
 * AD_KEYWORD.
 */
package com.brilevia.gallery.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubChield implements Serializable {

    @SerializedName("AD_ID")
    private String AD_ID;

    @SerializedName("AD_KEYWORD")
    private String AD_KEYWORD;
}
