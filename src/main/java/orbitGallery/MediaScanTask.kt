package orbitGallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.app_media.videos
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the device's photos and videos from MediaStore, newest first, into the shared lists:
 * photos (images, and videos too when isPhotosAndVideos), videos (when isPhotosOrVideos), and folderAlbums (one per
 * folder). As the adapters read an item: path is its day ("dd MMMM yyyy"), title its file, date a
 * video's duration in ms ("" for an image), isSelected and isVideo whether it is a video.
 */
class MediaScanTask(
    private val isPhotosAndVideos: Boolean,
    private val isPhotosOrVideos: Boolean,
    private val context: Context
) : Runnable {
    override fun run() {
        val day = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val media = ArrayList<ClubPhotosVideosData>()
        val albums = LinkedHashMap<String, FolderAlbumsClubData>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION
        )
        val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)"
        val args = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection, args,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = cursor.getString(1) ?: continue
                val isVideo = cursor.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                val item = ClubPhotosVideosData().apply {
                    path = day.format(Date(cursor.getLong(2) * 1000))
                    title = file
                    date = if (isVideo) cursor.getLong(4).toString() else ""
                    isSelected = isVideo
                    this.isVideo = isVideo
                    uri = ContentUris.withAppendedId(
                        if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0)
                    )
                }
                media.add(item)
                val folder = File(file).parentFile ?: continue
                albums.getOrPut(folder.path) {
                    FolderAlbumsClubData().apply { folderPath = folder.name; folderName = folder.path }
                }.items.add(item)
            }
        }
        photos = if (isPhotosAndVideos) media else ArrayList(media.filter { !it.isVideo })
        if (isPhotosOrVideos) videos = ArrayList(media.filter { it.isVideo })
        folderAlbums = ArrayList(albums.values)
    }
}
