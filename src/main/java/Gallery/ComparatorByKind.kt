/*
 * Orders values by a rule picked by kind: kinds 0 and 2 compare byte arrays, kind 1 compares
 * strings by their leading number, kind 10 compares files by modification time, kinds 11 to 20
 * compare images by folder name, and any other kind compares boxed ints. Each call casts both
 * arguments to the type its kind expects, so a value of another type throws ClassCastException.
 * Odd kinds from 11 to 19 sort folders A to Z, and even kinds from 12 to 20 sort them Z to A.
 */
package Gallery

import com.brilevia.gallery.activity.ClubWhatsAppStatus
import com.brilevia.gallery.model.ClubModel_Image
import java.io.File
import kotlin.math.min

// Comparator whose ordering is chosen by [kind]; some kinds read a static field first so its class is loaded.
class ComparatorByKind(
    val kind: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val byteArray = a as ByteArray?
                val byteArray2 = b as ByteArray?
                if (byteArray !== byteArray2) {
                    if (byteArray == null) {
                        return -1
                    }
                    if (byteArray2 == null) {
                        return 1
                    }
                    // Bytes compare as signed values, so 0xFF (-1) sorts before 0x01: -1 - 1 gives
                    // -2.
                    for (i in 0 until min(byteArray.size, byteArray2.size)) {
                        val byte1 = byteArray[i]
                        val byte2 = byteArray2[i]
                        if (byte1 != byte2) {
                            return byte1 - byte2
                        }
                    }
                    // When one array is a prefix of the other, the shorter sorts first: [1,2]
                    // against [1,2,3] gives -1.
                    if (byteArray.size != byteArray2.size) {
                        return byteArray.size - byteArray2.size
                    }
                }
                0
            }
            1 -> {
                val text = a as String
                val text2 = b as String
                // Only the text before the first colon is parsed as an int, so "12:30" against
                // "9:05" gives 12 - 9 = 3. A part that is not a number throws
                // NumberFormatException.
                text
                    .split(":".toRegex())
                    .dropLastWhile({ it.length == 0 })
                    .toTypedArray()[0].toInt() - text2
                    .split(":".toRegex())
                    .dropLastWhile({ it.length == 0 })
                    .toTypedArray()[0].toInt()
            }
            2 -> {
                val byteArray = a as ByteArray
                val byteArray2 = b as ByteArray
                // Unlike kind 0, length decides before content: [9] against [1,2] gives 1 - 2 =
                // -1, while kind 0 would give 9 - 1 = 8.
                if (byteArray.size == byteArray2.size) {
                    for (i in byteArray.indices) {
                        val byte1 = byteArray[i]
                        val byte2 = byteArray2[i]
                        if (byte1 != byte2) {
                            return byte1 - byte2
                        }
                    }
                    0
                } else {
                    byteArray.size - byteArray2.size
                }
            }
            10 -> {
                val file = a as File
                val file1 = b as File
                ClubWhatsAppStatus.statusFiles
                // Newest first
                file1.lastModified().compareTo(file.lastModified())
            }
            11 -> {
                val image = a as ClubModel_Image
                val image1 = b as ClubModel_Image
                // Ascending and ignoring case, so "beach" sorts before "Cars".
                image.str_folder.compareTo(image1.str_folder, true)
            }
            12 -> {
                // The arguments are swapped, so this kind sorts the same folders in reverse.
                val image = a as ClubModel_Image
                (b as ClubModel_Image).str_folder.compareTo(image.str_folder, true)
            }
            13 -> {
                val image = a as ClubModel_Image
                val image1 = b as ClubModel_Image
                image.str_folder.compareTo(image1.str_folder, true)
            }
            14 -> {
                val image = a as ClubModel_Image
                (b as ClubModel_Image).str_folder.compareTo(image.str_folder, true)
            }
            15 -> {
                val image = a as ClubModel_Image
                val image1 = b as ClubModel_Image
                image.str_folder.compareTo(image1.str_folder, true)
            }
            16 -> {
                val image = a as ClubModel_Image
                (b as ClubModel_Image).str_folder.compareTo(image.str_folder, true)
            }
            17 -> {
                val image = a as ClubModel_Image
                val image1 = b as ClubModel_Image
                image.str_folder.compareTo(image1.str_folder, true)
            }
            18 -> {
                val image = a as ClubModel_Image
                (b as ClubModel_Image).str_folder.compareTo(image.str_folder, true)
            }
            19 -> {
                val image = a as ClubModel_Image
                val image1 = b as ClubModel_Image
                image.str_folder.compareTo(image1.str_folder, true)
            }
            20 -> {
                val image = a as ClubModel_Image
                (b as ClubModel_Image).str_folder.compareTo(image.str_folder, true)
            }
            else -> {
                // -1 sorts before all other values.
                val result2 = a as Int
                val result3 = b as Int
                // Example: -1 against 5 gives -1, 5 against -1 gives 1, and 3 against 7 gives -4.
                if (result2 == -1) {
                    if (result3 == -1) 0 else -1
                } else if (result3 == -1) {
                    1
                } else {
                    result2 - result3
                }
            }
        }
    }
}
