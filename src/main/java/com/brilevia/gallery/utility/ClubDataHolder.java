/*
 * A lazily created single shared instance holding an untyped ArrayList that callers fill and read
 * directly.
 */
package com.brilevia.gallery.utility;

import java.util.ArrayList;

public class ClubDataHolder {
    public static ClubDataHolder instance = null;
    public ArrayList items;

    // get the instance of singleton
    public synchronized static ClubDataHolder getInstance() {
        if (instance == null) {
            instance = new ClubDataHolder();
        }
        return instance;
    }

    private ClubDataHolder() {
    }
}
