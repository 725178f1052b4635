/*
 * Declares a public interface with no methods or constants.
 */
package com.brilevia.gallery.ads.adsDao;

public interface AdsFailed {
}
