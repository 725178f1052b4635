/*
 * An internal singleton object that declares no members of its own.
 */
package com.elrino.ads.signature

internal object SignatureFactory {

}
