/*
 * Declares a type that has no fields, constructors or methods.
 */
package com.ads.control.ads.wrapper;

public class ApInterstitialPriorityAd {
}
