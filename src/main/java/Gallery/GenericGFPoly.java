/*
 * A polynomial over a GenericGF field, with coefficients stored highest degree first. The
 * constructor strips leading zeros, so coefficients[0] is nonzero unless the polynomial is the
 * single-element zero {0}. add XORs aligned coefficients. getDegree and toString both rely on that
 * normalized array, and toString renders each coefficient as a power of the field's generator
 * through its logTable.
 */
package Gallery;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            // If every coefficient is zero, the polynomial becomes {0}. For example, {0, 0, 5} is
            // trimmed to {5}. When there is no leading zero, the caller's array is kept as is
            // rather than copied.
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public final GenericGFPoly add(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF field = this.field;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] larger = this.coefficients;
        // Because the constructor normalizes coefficients, a zero first coefficient means the
        // whole polynomial is zero, so the other operand is the sum.
        if (larger[0] == 0) {
            return other;
        }
        int[] smaller = other.coefficients;
        if (smaller[0] == 0) {
            return this;
        }
        // After this step, larger has the most terms. The lengthDiff extra high-order terms are
        // copied as is, and the rest are XORed index-aligned from the low end. Example: {1,2,3} +
        // {5,6} gives {1, 2^5, 3^6} = {1,7,5}. {1,2} + {1,3} gives {0,1}, which the constructor
        // trims to {1}.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GenericGFPoly(field, sum);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        int absCoefficient;
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // Index length-1-degree maps degree to the highest-first array. Example: {1,0,3}
            // prints "x^2" (a coefficient of 1 is omitted when degree > 0), skips the zero, then
            // appends " + a^k" where k is logTable[3].
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    absCoefficient = -coefficient;
                } else {
                    if (sb.length() > 0) {
                        sb.append(" + ");
                    }
                    absCoefficient = coefficient;
                }
                if (degree == 0 || absCoefficient != 1) {
                    GenericGF genericGF = this.field;
                    if (absCoefficient == 0) {
                        genericGF.getClass();
                        throw new IllegalArgumentException();
                    }
                    // A log of 0 prints as "1" and a log of 1 prints as "a"; otherwise the text is
                    // "a^" followed by the log.
                    int alphaPower = genericGF.logTable[absCoefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
