/*
 * An internal interface with only an empty companion object; SignatureParserImpl implements it.
 */
package com.elrino.ads.signature

internal interface SignatureParser {
    companion object
}
