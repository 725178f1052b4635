/*
 * Callback interface with one method, onFingerScanned, taking no arguments.
 */
package com.brilevia.gallery.utility;

public interface ClubOnFingerScan {
	void onFingerScanned();
}
