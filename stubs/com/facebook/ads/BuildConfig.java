// Stand-in for the Facebook Audience Network SDK: no network here, every load fails with no fill.
package com.facebook.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
