// Stand-in for Google Play services: the result of a Drive call, which the local Drive stand-in has already worked out.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    /** Blocks until the result is ready and returns it. */
    public abstract R await();
}
