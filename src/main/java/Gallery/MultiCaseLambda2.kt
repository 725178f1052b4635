/*
 * Bundles many unrelated zero-argument callbacks into one callable type, where an integer kind
 * picks which body runs against a single stored receiver. Most branches cast the receiver to the
 * type that kind expects. They then either build an object from it (load strategies, descriptors,
 * observers, LiveData flags) or perform a side effect and return Unit. Kind 0 uses a locked,
 * process-wide set of file paths so that a second store on the same file fails. The fallback
 * branch lists a class loader's resource roots, parsing each jar's zip central directory to build
 * a zip file system.
 */
package Gallery

import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.BannerAdHighFloorConfig
import com.ads.control.helper.banner.strategy.BannerLoadHighFloorAlternateStrategy
import com.ads.control.helper.banner.strategy.BannerLoadSingleStrategy
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.utils.NetworkUtil
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2QuestionActivity
import com.elrino.firstopen.vsltemplate2.question.adapter.VslTemplate2QuestionAdapter
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3QuestionActivity
import com.elrino.firstopen.vsltemplate3.question.adapter.VslTemplate3QuestionAdapter
import com.elrino.firstopen.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment
import com.google.firebase.sessions.settings.SettingsCache
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.qtalk.recyclerviewfastscroller.`RecyclerViewFastScroller$adapterDataObserver$1$1`
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okhttp3.internal.connection.RealConnection
import okio.Buffer
import okio.FileSystem
import okio.Okio
import okio.ZipFileSystem
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import okio.internal._Path

/**
 * receiver and kind are fixed at construction. invoke casts receiver to the type its kind expects,
 * so a mismatched pair fails with ClassCastException only when invoked, not when built.
 */
class MultiCaseLambda2(val receiver: Any, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 19 each have a branch. Any other value, negatives included, falls to the else
     * branch and must carry a ClassLoader.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> SavedStateHandleSupport.c(receiver as ViewModelStoreOwner)
        2 -> {
            val r = receiver as SharedSQLiteStatement
            // r.b() is read first, then d.a() and d.b() run before the writable database is
            // fetched. The value of f0(n) becomes the branch result.
            val n = r.b(); val d = r.a
            d.a()
            d.b()
            d.h().writableDatabase.f0(n)
        }
        12 -> SettingsCache(receiver as DataStore<*>)
        // Returns a boxed Long zero and ignores the receiver.
        16 -> 0L
        17 -> {
            val serializer = receiver as PolymorphicSerializer<*>
            // Builds an open polymorphic descriptor with no type parameters, using kind 24 of
            // MultiCaseSingleArgLambda bound to the same serializer as its builder. The result is
            // then wrapped together with serializer.a.
            val descriptor = SerialDescriptorsKt.c("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf<SerialDescriptor>(), MultiCaseSingleArgLambda(serializer, 24))
            ContextAwareDescriptor(descriptor, serializer.a)
        }
        18 -> {
            val descriptor = receiver as SerialDescriptorImpl
            // The descriptor is passed along with its own k.
            PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.k)
        }
        0 -> {
            val s = receiver as SingleProcessDataStore
            // s.a is invoked on every call, and the absolute path string of the file it returns is
            // the key checked in the shared set.
            val f = s.a.invoke() as File; val path = f.absolutePath
            // m serves as the shared lock and l as the shared set. Checking and adding inside one
            // synchronized block keeps two concurrent callers from both registering the same path.
            synchronized(SingleProcessDataStore.m) {
                val s = SingleProcessDataStore.l
                // A path already present, whoever added it, makes this throw. The file is returned
                // only when its path was new.
                if (!s.contains(path)) { s.add(path) } else { throw IllegalStateException("There are multiple DataStores active for the same file: $f. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).") }
            }; f
        }
        3 -> {
            val c = (receiver as NativeAdHelper).j
            // A high-floor config selects the alternating strategy built from its f, g and c().
            // Any other config falls back to a single strategy from a and c().
            if (c is NativeAdHighFloorConfig) {
                NativeLoadHighFloorAlternateStrategy(c.f, c.g, c.c())
            } else {
                NativeLoadSingleStrategy(c.a, c.c())
            }
        }
        4 -> {
            val c = (receiver as BannerAdHelper).j
            // Same choice as kind 3 for banners: a high-floor config gives the alternating
            // strategy from h, g, d() and c(), otherwise a single strategy from e(), d() and c().
            if (c is BannerAdHighFloorConfig) {
                BannerLoadHighFloorAlternateStrategy(c.h, c.g, c.d(), c.c())
            } else {
                BannerLoadSingleStrategy(c.e(), c.d(), c.c())
            }
        }
        5 -> (receiver as FOCoreLanguageActivity).v()
        6 -> {
            val activity = (receiver as VslFOOnboardingAdFullScreenFragment).requireActivity()
            // Offline with no preloaded full screen native ad means nothing can be shown
            val noAdAvailable = !NetworkUtil.a(activity) &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            // The stored value equals !b() || noAdAvailable. With b() true and a connection it is
            // false; with b() true, offline and none of the four keys preloaded it is true; with
            // b() false it is always true. One preloaded key is enough to keep it false while
            // offline.
            MutableLiveData(!(NativeOBUtils.b() && !noAdAvailable))
        }
        7 -> {
            val activity = (receiver as VslTemplate2OnboardingAdFullScreenFragment).requireActivity()
            // Same availability test as kind 6, run against this fragment's activity.
            val noAdAvailable = !NetworkUtil.a(activity) &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            // Only the helper differs from kind 6: this template's own NativeOBUtils.b() decides
            // the flag.
            MutableLiveData(!(com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils.b() && !noAdAvailable))
        }
        8 -> {
            val activity = receiver as VslTemplate2QuestionActivity
            // The continue view is enabled only while an answer is selected
            (activity.h.value as View).isEnabled = !(activity.f.value as VslTemplate2QuestionAdapter).c().isEmpty()
            // y() is called only after the view's enabled flag has been refreshed, and the branch
            // returns Unit.
            activity.y()
            Unit
        }
        9 -> {
            val activity = (receiver as VslTemplate3OnboardingAdFullScreenFragment).requireActivity()
            // Same availability test as kind 6, run against this fragment's activity.
            val noAdAvailable = !NetworkUtil.a(activity) &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            // The flag follows the kind 6 formula with this template's NativeOBUtils.b().
            MutableLiveData(!(com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils.b() && !noAdAvailable))
        }
        10 -> {
            val activity = receiver as VslTemplate3QuestionActivity
            (activity.h.value as View).isEnabled = !(activity.f.value as VslTemplate3QuestionAdapter).c().isEmpty()
            // Same as kind 8 for the third template: enable from the adapter's c() being
            // non-empty, then call y().
            activity.y()
            Unit
        }
        11 -> {
            val activity = (receiver as VslTemplate4Onboarding3BaseFragment).requireActivity()
            // Same availability test as kind 6, run against this fragment's activity.
            val noAdAvailable = !NetworkUtil.a(activity) &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
                !NativeAdPreload.b.a().d("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            // Here the helper is d() from this template's NativeOBUtils; the formula is otherwise
            // that of kind 6.
            MutableLiveData(!(com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils.d() && !noAdAvailable))
        }
        13 -> `RecyclerViewFastScroller$adapterDataObserver$1$1`(receiver as RecyclerViewFastScroller)
        14 -> {
            val indicator = receiver as BaseDotsIndicator
            // View.post queues the runnable on the view's message queue, so kind 3 of
            // MultiCaseRunnable runs later on the UI thread, after this branch has already
            // returned Unit.
            indicator.post(MultiCaseRunnable(indicator, 3))
            Unit
        }
        // The cast accepts an array of any element type, and the iterator walks it in index order.
        15 -> (receiver as Array<*>).iterator()
        // e!! throws NullPointerException when e is null. Each element must be an X509Certificate
        // or the cast throws ClassCastException, and map collects the results into a new list.
        19 -> (receiver as RealConnection).e!!.a().map { it as X509Certificate }
        else -> {
            // The receiver must be a ClassLoader. The branch returns pairs describing every
            // resource root it can open.
            val loader = receiver as ClassLoader
            // Class path directories, served by the system file system
            val directoryRoots = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    // Non-file URLs, such as entries inside jars, are dropped here; jars are found
                    // through the manifest lookup below.
                    null
                } else {
                    val buffer = Buffer()
                    buffer.P0(File(url.toURI()).toString())
                    // Each directory root pairs the file system with the path. Jar roots below use
                    // the opposite shape, a zip file system paired with ResourceFileSystem.b.
                    Pair(FileSystem.a, _Path.d(buffer, false))
                }
            }
            // Class path jars, each opened as a zip file system
            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                // For example, jar:file:/libs/a.jar!/META-INF/MANIFEST.MF passes this test. The
                // last '!' follows a.jar, and substring(4, suffixStart) drops the jar: prefix,
                // leaving file:/libs/a.jar for URI.create.
                if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                val suffixStart = urlString.lastIndexOf("!")
                // A URL with no '!' is skipped rather than failing.
                if (suffixStart == -1) return@mapNotNull null
                val buffer = Buffer()
                buffer.P0(File(URI.create(urlString.substring(4, suffixStart))).toString())
                val zipPath = _Path.d(buffer, false)
                val fileSystem = FileSystem.a
                val zipFileSystem = fileSystem.a(zipPath).use { handle ->
                    var scanOffset = handle.h() - 22
                    // Scanning starts 22 bytes before the end, and a shorter file throws with its
                    // size.
                    if (scanOffset < 0L) throw IOException("not a zip: size=${handle.h()}")
                    // At most 65536 positions further back are tried, clamped at 0. A 1000-byte
                    // file starts at 978 and stops at 0; a 100000-byte file starts at 99978 and
                    // stops at 34442.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var record: EndOfCentralDirectory
                    // Scan backwards for the end of central directory record
                    while (true) {
                        // A fresh buffered source is opened at each candidate offset and closed in
                        // finally, whether or not the signature matches.
                        val source = Okio.c(handle.i(scanOffset))
                        try {
                            if (source.readIntLe() == 101010256) {
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCountOnDisk = (source.readShortLe().toInt() and 0xffff).toLong()
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // The count on this disk must equal the total count and both disk
                                // numbers must be 0; anything else is rejected as spanned.
                                if (entryCountOnDisk != entryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                source.skip(4L)
                                // The four skipped bytes are not used. The offset is masked to
                                // read as unsigned 32-bit, so values above Int.MAX_VALUE stay
                                // positive.
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                val commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = EndOfCentralDirectory(entryCountOnDisk, centralDirectoryOffset, commentByteCount)
                                // The comment is read only to consume it; the record keeps just
                                // its length.
                                source.readUtf8(commentByteCount.toLong())
                                break
                            }
                        } finally {
                            source.close()
                        }
                        // Moves back one byte per try, and the stop offset itself is still tried
                        // before the loop gives up.
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator just before the record replaces its count and offset
                    val zip64LocatorOffset = scanOffset - 20
                    // The locator is checked only when it would start after offset 0, so a record
                    // at offset 20 or less skips this step.
                    if (zip64LocatorOffset > 0L) {
                        Okio.c(handle.i(zip64LocatorOffset)).use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithCentralDir = locator.readIntLe()
                                val zip64EndOffset = locator.readLongLe()
                                // The locator's trailing int must be 1 and its disk field 0,
                                // otherwise the jar is rejected as spanned.
                                if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                Okio.c(handle.i(zip64EndOffset)).use { zip64End ->
                                    val signature = zip64End.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException("bad zip: expected ${ZipFilesKt.b(101075792)} but was ${ZipFilesKt.b(signature)}")
                                    }
                                    zip64End.skip(12L)
                                    val diskNumber = zip64End.readIntLe()
                                    val diskWithCentralDirStart = zip64End.readIntLe()
                                    val entryCount = zip64End.readLongLe()
                                    // The second long must equal entryCount and both disk numbers
                                    // must be 0.
                                    if (entryCount != zip64End.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64End.skip(8L)
                                    val centralDirectoryOffset = zip64End.readLongLe()
                                    // Only the count and directory offset are replaced; the
                                    // comment length from the first record is kept.
                                    record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, record.commentByteCount)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ZipEntry>()
                    Okio.c(handle.i(record.centralDirectoryOffset)).use { directory ->
                        val entryCount = record.entryCount
                        var index = 0L
                        // Exactly entryCount entries are read in sequence from the directory
                        // offset, and a count of 0 yields an empty list.
                        while (index < entryCount) {
                            val entry = ZipFilesKt.c(directory)
                            // Any entry whose b is at or past the directory offset aborts the
                            // whole jar with IOException. That exception escapes mapNotNull and
                            // fails the entire branch.
                            if (entry.b >= record.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries that keepPath rejects are still read, which keeps the stream
                            // aligned, but they are left out of the zip file system.
                            if (ResourcePathFilter.keepPath(entry.a)) {
                                entries.add(entry)
                            }
                            index++
                        }
                    }
                    // Built while the handle is open. use closes the handle once this value is
                    // produced, or when any exception above is thrown.
                    ZipFileSystem(zipPath, fileSystem, ZipFilesKt.a(entries))
                }
                Pair(zipFileSystem, ResourceFileSystem.b)
            }
            // Jar roots come before directory roots in the returned list.
            jarRoots + directoryRoots
        }
    }
}
