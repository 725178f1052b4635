// Stand-in for the Facebook SDK's app events flush result, as its flush broadcast carries it.
package com.facebook.appevents;

public enum FlushResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
