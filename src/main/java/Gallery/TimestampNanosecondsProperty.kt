/*
 * Unbound property reference reading nanoseconds from any Firebase Timestamp passed in.
 */
package Gallery

import com.google.firebase.Timestamp

val timestampNanoseconds = Timestamp::nanoseconds
