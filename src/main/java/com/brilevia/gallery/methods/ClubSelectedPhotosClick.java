/*
 * Interface declaring no methods for implementers to supply.
 */
package com.brilevia.gallery.methods;

public interface ClubSelectedPhotosClick {
}
