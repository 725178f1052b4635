package com.ads.control.config;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class AdsConsentConfig {
}
