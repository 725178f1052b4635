/*
 * Declares no members, so implementing it adds only a type and no behavior.
 */
package Gallery;

public interface Marker {}
