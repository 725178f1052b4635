// Stand-in for the photo filters library: adds a colour over the bitmap; depth (0..255) scales the red, green and blue (0..1) added.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ColorOverlaySubFilter extends PixelSubFilter {
    private final int[] overlay;

    /** No overlay: every channel is shifted by 0. */
    public ColorOverlaySubFilter() {
        this(0, 0f, 0f, 0f);
    }

    public ColorOverlaySubFilter(int colorOverlayDepth, float colorOverlayRed, float colorOverlayGreen, float colorOverlayBlue) {
        overlay = new int[]{Math.round(colorOverlayDepth * colorOverlayRed), Math.round(colorOverlayDepth * colorOverlayGreen),
                Math.round(colorOverlayDepth * colorOverlayBlue)};
    }

    @Override
    protected void map(int[] rgb) {
        for (int c = 0; c < 3; c++) {
            rgb[c] += overlay[c];
        }
    }
}
