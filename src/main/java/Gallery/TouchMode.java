/*
 * Touch states: none, drag, zoom, fling, or an animating zoom.
 */
package Gallery;

public enum TouchMode {

    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM,
}
