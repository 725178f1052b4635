// Stand-in for Play Core in-app review: no Play Store here, so no review dialog is ever shown.
package com.google.android.play.core.review;

public interface ReviewManager {
}
