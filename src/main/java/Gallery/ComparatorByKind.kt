package Gallery

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import com.brilevia.gallery.activity.ClubWhatsAppStatus
import com.brilevia.gallery.model.ClubModel_Image
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.exoplayer2.Format
import java.io.File
import kotlin.math.min

// Comparator whose ordering is chosen by [kind]; some kinds read a static field first so its class is loaded.
class ComparatorByKind(
    val kind: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                // Kind 0 orders null first, then by the first differing byte, then the shorter
                // array first. The same reference compares equal. For example, [1,2] vs [1,3]
                // gives -1 and [1] vs [1,0] gives -1.
                val byteArray = a as ByteArray?
                val byteArray2 = b as ByteArray?
                if (byteArray !== byteArray2) {
                    if (byteArray == null) {
                        return -1
                    }
                    if (byteArray2 == null) {
                        return 1
                    }
                    for (i in 0 until min(byteArray.size, byteArray2.size)) {
                        val byte1 = byteArray[i]
                        val byte2 = byteArray2[i]
                        if (byte1 != byte2) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01.
                            return byte1 - byte2
                        }
                    }
                    if (byteArray.size != byteArray2.size) {
                        return byteArray.size - byteArray2.size
                    }
                }
                0
            }
            1 -> {
                // Only the integer before the first colon counts, so "10:05" vs "9:59" gives 10 -
                // 9 = 1. An empty string leaves no part, so [0] throws, and a non-numeric prefix
                // throws NumberFormatException.
                val text = a as String
                val text2 = b as String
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
                // Kind 2 puts shorter arrays first whatever their content, so [9] sorts before
                // [0,0]. Only arrays of equal length are compared byte by byte.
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
            4 -> {
                val i6 = a as Int
                val i7 = b as Int
                DefaultTrackSelector.a
                // -1 sorts before every other value, and two -1s compare equal.
                if (i6 == -1) {
                    if (i7 == -1) 0 else -1
                } else if (i7 == -1) {
                    1
                } else {
                    i6 - i7
                }
            }
            5 -> {
                a as ScoredEntry
                b as ScoredEntry
                0
            }
            6 -> {
                a as ScoredEntry
                b as ScoredEntry
                0.0f.compareTo(0.0f)
            }
            8 -> {
                a as OrderedEntry?
                b as OrderedEntry?
                throw NullPointerException()
            }
            9 -> {
                a as WebvttCueInfo
                b as WebvttCueInfo
                0L.compareTo(0L)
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
                // Odd kinds from 11 to 19 sort by folder name ascending, ignoring case. The even
                // kinds from 12 to 20 swap the operands to sort descending.
                image.str_folder.compareTo(image1.str_folder, true)
            }
            12 -> {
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
            21 -> {
                val instrumentData = a as InstrumentData
                val instrumentData2 = b as InstrumentData
                ANRHandler.a
                var result = 0
                // A comparison runs only when CrashShieldHandler.b returns false. Otherwise the
                // result stays 0. If the comparison throws, the result also stays 0 and the
                // throwable goes to CrashShieldHandler.a.
                if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                    try {
                        val key = instrumentData.g
                        // A null g on a always yields -1, and a null g on b yields 1. Non-null
                        // keys compare in reverse, so the larger g comes first.
                        result = if (key == null) {
                            -1
                        } else {
                            val otherKey = instrumentData2.g
                            if (otherKey == null) 1 else otherKey.compareTo(key)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
                result
            }
            22 -> {
                val instrumentData3 = a as InstrumentData
                val instrumentData4 = b as InstrumentData
                // Same ordering as kind 21, without the CrashShieldHandler wrapper.
                val key = instrumentData3.g
                if (key == null) {
                    -1
                } else {
                    val otherKey = instrumentData4.g
                    if (otherKey == null) 1 else otherKey.compareTo(key)
                }
            }
            23 -> {
                val errorReportData = a as ErrorReportData
                val errorReportData2 = b as ErrorReportData
                ErrorReportHandler.a
                // Same null handling and reverse order as kinds 21 and 22, applied to field c.
                val key = errorReportData.c
                if (key == null) {
                    -1
                } else {
                    val otherKey = errorReportData2.c
                    if (otherKey == null) 1 else otherKey.compareTo(key)
                }
            }
            25 -> {
                // b's rank is the receiver, so the higher rank comes first.
                val rankedEntry = a as RankedEntry
                (b as RankedEntry).rank.compareTo(rankedEntry.rank)
            }
            26 -> {
                val holder = a as EntryHolder
                val holder2 = b as EntryHolder
                // Ascending by the wrapped entry's position.
                holder.entry.position.compareTo(holder2.entry.position)
            }
            27 -> {
                val info = a as com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
                val info1 = b as com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
                // Ascending by field b.
                info.b.compareTo(info1.b)
            }
            28 -> {
                // b.j - a.j puts the larger j first. For example, 720 vs 1080 gives 360.
                val format = a as Format
                (b as Format).j - format.j
            }

            else -> {
                // Same ordering as kind 4: -1 sorts before all other values.
                val result2 = a as Int
                val result3 = b as Int
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.d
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
