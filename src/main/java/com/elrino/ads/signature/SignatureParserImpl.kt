/*
 * Implements SignatureParser with a single method that returns a fixed key text after four nested
 * StringsHelper.replace calls. The innermost call runs first, so the order is header, then footer,
 * then \r, then \n.
 */
package com.elrino.ads.signature

import Gallery.StringsHelper

internal class SignatureParserImpl : SignatureParser {
    // strips the PEM header, footer and line breaks from the key
    fun getKeyPublicData(): String =
        StringsHelper.replace(
            StringsHelper.replace(
                StringsHelper.replace(
                    StringsHelper.replace(
                        "PRIVATE_KEY_PLACEHOLDER",
                        "-----BEGIN PUBLIC KEY-----", ""
                    ),
                    "-----END PUBLIC KEY-----", ""
                ),
                "\r", ""
            ),
            "\n", ""
        )
}
