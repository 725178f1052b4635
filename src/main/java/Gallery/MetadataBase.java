/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package Gallery;

public abstract class MetadataBase {}
