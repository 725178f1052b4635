/*
 * An IllegalArgumentException whose message "Unpaired surrogate at index i of i2" is built with
 * StringUtil.concat.
 */
package Gallery;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(StringUtil.concat("Unpaired surrogate at index ", i, " of ", i2));
    }
}
