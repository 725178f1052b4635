/*
 * Adds onUMPAvailable to the boolean result callback, so implementers get both signals.
 */
package com.ads.control.listener;

public interface UMPResultAndAvailableListener extends UMPResultListener {

    void onUMPAvailable();

}
