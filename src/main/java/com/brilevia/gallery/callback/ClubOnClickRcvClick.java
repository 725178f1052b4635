/*
 * Callback that passes a tapped image's position, its Fresco view and album name.
 */
package com.brilevia.gallery.callback;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ClubOnClickRcvClick {
    void onImageClick(int position, SimpleDraweeView simpleDraweeView, String albumName);
}
