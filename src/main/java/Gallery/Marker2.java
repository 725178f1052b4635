/*
 * Empty interface, usable only as a type marker.
 */
package Gallery;

public interface Marker2 {
}
