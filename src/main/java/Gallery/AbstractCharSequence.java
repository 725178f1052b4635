/*
 * Declares an empty abstract base that leaves every CharSequence method to its subclasses.
 */
package Gallery;

public abstract class AbstractCharSequence implements CharSequence {

}
