package com.brilevia.gallery.callback;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ClubOnClickRcvClick {
    void onRecyclerClick(int position, SimpleDraweeView simpleDraweeView, String albumName);
}
