/*
 * Subclasses Glide's RequestManager so that it hands out GlideRequest builders and stores its
 * options as GlideOptions. a(cls) builds each GlideRequest from the manager's fields b and c and
 * the manager itself. d is a with Drawable.class, and the remaining overrides cast the superclass
 * result. t normalises options before storing them.
 */
package com.brilevia.gallery.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;

public class GlideRequests extends RequestManager {

    @Override
    public final RequestBuilder a(Class cls) {
        return new GlideRequest(this.b, this, cls, this.c);
    }

    @Override
    public final RequestBuilder b() {
        return (GlideRequest) super.b();
    }

    @Override
    public final RequestBuilder d() {
        return (GlideRequest) a(Drawable.class);
    }

    @Override
    public final RequestBuilder m(Bitmap bitmap) {
        return (GlideRequest) super.m(bitmap);
    }

    @Override
    public final RequestBuilder n(Uri uri) {
        return (GlideRequest) super.n(uri);
    }

    @Override
    public final RequestBuilder o(ClubGalleryApplication clubGalleryApplication) {
        return (GlideRequest) super.o(clubGalleryApplication);
    }

    @Override
    public final RequestBuilder p(Integer num) {
        return (GlideRequest) super.p(num);
    }

    @Override
    public final RequestBuilder q(String str) {
        return (GlideRequest) super.q(str);
    }

    @Override
    public final void t(RequestOptions requestOptions) {
        // A GlideOptions is stored unchanged; a plain RequestOptions is merged into a fresh
        // GlideOptions through applyOptions first, so options set through t are always stored as
        // GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.t(requestOptions);
        } else {
            super.t(new GlideOptions().applyOptions(requestOptions));
        }
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }
}
