/*
 * Wraps suppliers with guards. One throws for files whose extension differs from
 * PreferencesSerializer.b, and the other turns an unverified SSL peer into an empty list.
 */
package Gallery

import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

fun preferencesFileSupplier(getFile: () -> File): () -> File = {
    val file =
        getFile().apply {
            // Only text after the last dot counts, so "a.b.c" yields "c". A mismatch makes check
            // throw IllegalStateException.
            check(name.substringAfterLast('.', "") == PreferencesSerializer.b) {
                "File extension for file: $this does not match required extension for" +
                    " Preferences file: ${PreferencesSerializer.b}"
            }
        }
    file
}

// An unverified peer yields an empty list instead of an exception.
fun peerCertificatesSupplier(getCertificates: () -> List<*>): () -> List<*> = {
    try {
        getCertificates()
    } catch (exception: SSLPeerUnverifiedException) {
        emptyList<Any>()
    }
}
