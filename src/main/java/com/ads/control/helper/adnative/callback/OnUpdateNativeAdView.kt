/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.ads.control.helper.adnative.callback

interface OnUpdateNativeAdView {

}
