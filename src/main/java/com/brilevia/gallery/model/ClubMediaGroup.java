/*
 * Titled media group with a url and an untyped items list. The two-argument constructor starts
 * items as an empty ArrayList, while the no-argument one leaves items, title and url null.
 */
package com.brilevia.gallery.model;

import java.util.ArrayList;
import java.util.List;

public class ClubMediaGroup {
    public List items;
    public String title;
    public String url;

    public ClubMediaGroup(String title, String url) {
        this.title = title;
        this.url = url;
        this.items = new ArrayList();
    }

    public ClubMediaGroup() {
    }
}
