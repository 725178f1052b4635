/*
 * Pairs a WebvttCssStyle with an int position and sorts ascending by position alone, so two styles
 * at one position compare equal.
 */
package Gallery;

import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;

public final class OrderedStyle
        implements Comparable<OrderedStyle> {
    public final int position;
    public final WebvttCssStyle style;

    public OrderedStyle(int position, WebvttCssStyle style) {
        this.position = position;
        this.style = style;
    }

    @Override
    public int compareTo(OrderedStyle another) {
        // Integer.compare avoids the overflow that subtracting positions could give, for example
        // Integer.MIN_VALUE minus 1.
        return Integer.compare(this.position, another.position);
    }
}
