/*
 * Subclasses Glide's RequestBuilder so that every chained builder call returns a GlideRequest.
 * Most overrides call the matching superclass method and cast the result. A few are rerouted: P
 * and Q forward to R, a goes to super.D_3, and clone and d_4 go to super.G_2. j sets the field v
 * directly. GlideRequests.a constructs these builders, passing itself as the RequestManager.
 */
package com.brilevia.gallery.utility;

import Gallery.CacheStrategy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public final BaseRequestOptions B() {
        return (GlideRequest) super.B();
    }

    @Override
    public final RequestBuilder C(RequestListener requestListener) {
        return (GlideRequest) super.C(requestListener);
    }

    @Override
    public final RequestBuilder D_3(BaseRequestOptions baseRequestOptions) {
        return (GlideRequest) super.D_3(baseRequestOptions);
    }

    @Override
    public final RequestBuilder G_2() {
        return (GlideRequest) super.G_2();
    }

    @Override
    public final RequestBuilder L(RequestListener requestListener) {
        return (GlideRequest) super.L(requestListener);
    }

    @Override
    public final RequestBuilder M(Bitmap bitmap) {
        return (GlideRequest) super.M(bitmap);
    }

    @Override
    public final RequestBuilder N(Uri uri) {
        return (GlideRequest) super.N(uri);
    }

    @Override
    public final RequestBuilder O(Integer num) {
        return (GlideRequest) super.O(num);
    }

    @Override
    public final RequestBuilder P(Object obj) {
        // This forwards to R on this instance instead of super.P, so any superclass logic in P is
        // bypassed; Q, the String overload, takes the same R path.
        return (GlideRequest) R(obj);
    }

    @Override
    public final RequestBuilder Q(String str) {
        return (GlideRequest) R(str);
    }

    @Override
    public final RequestBuilder T(float f) {
        return (GlideRequest) super.T(f);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
        // This goes to super.D_3 rather than super.a, so merging options through this entry or
        // through D_3 runs the same code for this builder.
        return (GlideRequest) super.D_3(baseRequestOptions);
    }

    @Override
    public final Object clone() {
        // clone, d_4 and G_2 all end in super.G_2, so each of the three gives the same kind of
        // copy.
        return (GlideRequest) super.G_2();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (GlideRequest) super.G_2();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideRequest) super.e(cls);
    }

    @Override
    public final BaseRequestOptions f(CacheStrategy cacheStrategy) {
        return (GlideRequest) super.f(cacheStrategy);
    }

    @Override
    public final BaseRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.g(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions j() {
        // As in GlideOptions.j, this skips the superclass: it flips v on this builder and returns
        // the same instance rather than a copy.
        this.v = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (GlideRequest) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequest) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequest) super.m();
    }

    @Override
    public final BaseRequestOptions o(int i, int i2) {
        return (GlideRequest) super.o(i, i2);
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideRequest) super.p();
    }

    @Override
    public final BaseRequestOptions q(Priority priority) {
        return (GlideRequest) super.q(priority);
    }

    @Override
    public final BaseRequestOptions t(Option option, Object obj) {
        return (GlideRequest) super.t(option, obj);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (GlideRequest) super.v(key);
    }

    @Override
    public final BaseRequestOptions w(float f) {
        return (GlideRequest) super.w(f);
    }

    @Override
    public final BaseRequestOptions x() {
        return (GlideRequest) super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return (GlideRequest) super.y(theme);
    }

    /**
     * cls is the class the request transcodes to; for example, GlideRequests.d passes
     * Drawable.class through a to reach here.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
