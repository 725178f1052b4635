/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.brilevia.gallery.callback;

public interface ClubOnCopyItemView {

}
