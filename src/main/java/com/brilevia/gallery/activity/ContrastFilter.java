/*
 * Empty class with only a no-argument constructor; it holds no state and has no behaviour.
 */
package com.brilevia.gallery.activity;

public class ContrastFilter  {
    public ContrastFilter() {
    }
}
