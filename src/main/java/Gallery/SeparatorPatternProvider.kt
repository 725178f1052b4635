/*
 * Supplies a regex that matches one hyphen, slash or space.
 */
package Gallery

import java.util.regex.Pattern

class SeparatorPatternProvider : Function0<Pattern> {

    override fun invoke(): Pattern {
        // A new Pattern is compiled on each call; splitting "a-b/c d" gives a, b, c, d.
        return Pattern.compile("[-/ ]")
    }

    companion object {
        @JvmField
        val Instance: SeparatorPatternProvider = SeparatorPatternProvider()
    }
}
