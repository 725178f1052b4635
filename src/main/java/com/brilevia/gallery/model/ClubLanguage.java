/*
 * Immutable language entry with a name, a code and an Integer id; the constructor takes name, then
 * id, then code.
 */
package com.brilevia.gallery.model;

public class ClubLanguage {
    public final String name;
    public final String code;
    public final Integer id;

    public ClubLanguage(String name, Integer id, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
