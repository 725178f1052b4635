/*
 * Declares DeleteListener as an empty interface with no methods.
 */
package com.brilevia.gallery.utility;

public interface DeleteListener {
}
