/*
 * Serves as a single Parcelable.Creator for 28 media, offline, track-selection and crop types,
 * chosen by classId. createFromParcel builds an instance of the chosen type from the parcel.
 * newArray allocates an array of the same type, so both switches must keep identical numbering.
 * Ids 0 to 26 are explicit, and every other value, negatives included, maps to AspectRatio.
 */
package Gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.ColorInfo;
import com.yalantis.ucrop.model.AspectRatio;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; one value selects both the type that is read and the array type.
     */
    public final int classId;

    public ParcelableCreator(int i) {
        this.classId = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel must be positioned at data written in the format the chosen type expects,
        // since each reader consumes from the current position.
        switch (this.classId) {
            case 0:
                return new IcyInfo(parcel);
            case 1:
                return new ApicFrame(parcel);
            case 2:
                return new BinaryFrame(parcel);
            case 3:
                return new ChapterFrame(parcel);
            case 4:
                return new ChapterTocFrame(parcel);
            case 5:
                return new CommentFrame(parcel);
            case 6:
                return new GeobFrame(parcel);
            case 7:
                return new InternalFrame(parcel);
            case 8:
                return new MlltFrame(parcel);
            case 9:
                return new PrivFrame(parcel);
            case 10:
                return new TextInformationFrame(parcel);
            case 11:
                return new UrlLinkFrame(parcel);
            case 12:
                return new MdtaMetadataEntry(parcel);
            case 13:
                return new MotionPhotoMetadata(parcel);
            case 14:
                return new SmtaMetadataEntry(parcel);
            case 15:
                return new PrivateCommand(parcel);
            case 16:
                return new SpliceInsertCommand(parcel);
            case 17:
                // This type reads nothing, so the parcel position does not move.
                return new SpliceNullCommand();
            case 18:
                return new SpliceScheduleCommand(parcel);
            case 19:
                // Arguments are evaluated left to right, so the first long in the parcel becomes
                // the first constructor argument.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 20:
                return new DownloadRequest(parcel);
            case 21:
                return new StreamKey(parcel);
            case 22:
                // This type is restored from a single int.
                return new Requirements(parcel.readInt());
            case 23:
                return new TrackGroup(parcel);
            case 24:
                return new TrackGroupArray(parcel);
            case 25:
                return new TrackSelectionParameters(parcel);
            case 26:
                return new ColorInfo(parcel);
            // Reached for any classId outside 0 to 26.
            default:
                return new AspectRatio(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // For example, classId 21 with i = 4 returns a StreamKey[4] of nulls, and a negative i
        // throws NegativeArraySizeException.
        switch (this.classId) {
            case 0:
                return new IcyInfo[i];
            case 1:
                return new ApicFrame[i];
            case 2:
                return new BinaryFrame[i];
            case 3:
                return new ChapterFrame[i];
            case 4:
                return new ChapterTocFrame[i];
            case 5:
                return new CommentFrame[i];
            case 6:
                return new GeobFrame[i];
            case 7:
                return new InternalFrame[i];
            case 8:
                return new MlltFrame[i];
            case 9:
                return new PrivFrame[i];
            case 10:
                return new TextInformationFrame[i];
            case 11:
                return new UrlLinkFrame[i];
            case 12:
                return new MdtaMetadataEntry[i];
            case 13:
                return new MotionPhotoMetadata[i];
            case 14:
                return new SmtaMetadataEntry[i];
            case 15:
                return new PrivateCommand[i];
            case 16:
                return new SpliceInsertCommand[i];
            case 17:
                return new SpliceNullCommand[i];
            case 18:
                return new SpliceScheduleCommand[i];
            case 19:
                return new TimeSignalCommand[i];
            case 20:
                return new DownloadRequest[i];
            case 21:
                return new StreamKey[i];
            case 22:
                return new Requirements[i];
            case 23:
                return new TrackGroup[i];
            case 24:
                return new TrackGroupArray[i];
            case 25:
                return new TrackSelectionParameters[i];
            case 26:
                return new ColorInfo[i];
            // Must stay paired with the AspectRatio default in createFromParcel.
            default:
                return new AspectRatio[i];
        }
    }
}
