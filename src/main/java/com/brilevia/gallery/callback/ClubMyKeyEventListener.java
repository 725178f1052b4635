/*
 * Empty interface with no methods; ClubChangePasswordFragment implements it.
 */
package com.brilevia.gallery.callback;

public interface ClubMyKeyEventListener {

}
