/*
 * An interface with no methods, so implementing it requires no members.
 */
package com.ads.control.dialog;

public interface RatingScriptListener {
}
