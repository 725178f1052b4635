// Stand-in for the photo filters library: a control point of a tone curve, both values on 0..255.
package com.zomato.photofilters.geometry;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
