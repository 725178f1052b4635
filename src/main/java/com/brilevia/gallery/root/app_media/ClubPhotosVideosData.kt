/*
 * One photo or video entry that can travel either as a Parcel or through Java serialization. The
 * Parcel form depends on writeToParcel and createFromParcel using the same field order. The
 * serialized form puts the Uri string after the default fields.
 */
package com.brilevia.gallery.root.app_media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ClubPhotosVideosData: Parcelable, Serializable {
    var path: String = ""
    var title: String = ""
    var date: String = ""
    var isSelected: Boolean = false
    var isVideo: Boolean = false
    /**
     * Left out of default serialization; writeObject and readObject carry it separately.
     */
    @Transient var uri: Uri? = null

    // Uri is not Serializable, so a serialized item carries it as its string form.
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(uri?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Reads in the same order writeObject wrote, and a null string leaves uri null.
        uri = (input.readObject() as String?)?.let(Uri::parse)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClubPhotosVideosData> {
        override fun createFromParcel(parcel: Parcel): ClubPhotosVideosData {
            val clubPhotosVideosDataModel = ClubPhotosVideosData()
            // A null string read from the parcel becomes the text "null" through the template.
            clubPhotosVideosDataModel.path = "${parcel.readString()}"
            clubPhotosVideosDataModel.title = "${parcel.readString()}"
            clubPhotosVideosDataModel.date = "${parcel.readString()}"
            // Any non-zero byte reads as true, matching the 1 or 0 written above.
            clubPhotosVideosDataModel.isSelected = parcel.readByte() != 0.toByte()
            clubPhotosVideosDataModel.isVideo = parcel.readByte() != 0.toByte()
            clubPhotosVideosDataModel.uri = parcel.readParcelable(Uri::class.java.classLoader)
            return clubPhotosVideosDataModel
        }

        override fun newArray(size: Int): Array<ClubPhotosVideosData?> {
           return arrayOfNulls(size)
        }
    }
}
