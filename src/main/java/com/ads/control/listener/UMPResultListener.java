/*
 * A callback with a single method that delivers one boolean, available, to the implementer.
 */
package com.ads.control.listener;

public interface UMPResultListener {
    void onUMPResult(boolean available);
}
