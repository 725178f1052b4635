package com.brilevia.gallery.utility;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scale reaches its floor 0.85 at |position| 0.15; position 0.1 gives scale 0.9, margins of 5% of
 * each side, and alpha 0.5 + (0.05/0.15)*0.5, about 0.67.
 */
public class ClubFadePageTransformer implements ViewPager.PageTransformer {
	@Override
	public final void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		int pageHeight = page.getHeight();

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			page.setAlpha(0);

		} else if (position <= 1) { // [-1,1]
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				page.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				page.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Scale the page down (between 0.85 and 1)
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);

			// Fade the page relative to its size.
			page.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			page.setAlpha(0);
		}
	}
}
