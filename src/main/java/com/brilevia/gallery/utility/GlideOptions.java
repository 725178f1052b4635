/*
 * Subclasses Glide's RequestOptions so that chained option calls keep the GlideOptions type. Every
 * override except j calls the matching superclass method and casts the result back to
 * GlideOptions. clone and d_4 both copy through the superclass's d_4. applyOptions is the public
 * merge entry that GlideRequests.t uses to turn a plain RequestOptions into a GlideOptions.
 */
package com.brilevia.gallery.utility;

import Gallery.CacheStrategy;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public final BaseRequestOptions B() {
        // The cast only narrows the declared type; it succeeds only while the superclass returns
        // this object or another GlideOptions.
        return (GlideOptions) super.B();
    }

    /**
     * Does the same work as a, but is declared to return GlideOptions, so a caller such as
     * GlideRequests.t can chain on it without a cast.
     */
    public final GlideOptions applyOptions(BaseRequestOptions baseRequestOptions) {
        return (GlideOptions) super.a(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
        return (GlideOptions) super.a(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    public final Object clone() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideOptions) super.e(cls);
    }

    @Override
    public final BaseRequestOptions f(CacheStrategy cacheStrategy) {
        return (GlideOptions) super.f(cacheStrategy);
    }

    @Override
    public final BaseRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.g(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions j() {
        // This is the only override that skips the superclass: it sets v directly and returns this
        // same instance.
        this.v = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    public final BaseRequestOptions o(int i, int i2) {
        return (GlideOptions) super.o(i, i2);
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    public final BaseRequestOptions q(Priority priority) {
        return (GlideOptions) super.q(priority);
    }

    @Override
    public final BaseRequestOptions t(Option option, Object obj) {
        return (GlideOptions) super.t(option, obj);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (GlideOptions) super.v(key);
    }

    @Override
    public final BaseRequestOptions w(float f) {
        return (GlideOptions) super.w(f);
    }

    @Override
    public final BaseRequestOptions x() {
        return (GlideOptions) super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return (GlideOptions) super.y(theme);
    }
}
