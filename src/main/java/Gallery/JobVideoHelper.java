/*
 * Static one-line helpers: set JobInfo.Builder battery and storage constraints, build a one-second
 * Duration, and pass request code 0 or 2 to a VideoPlayerView's setAudioFocusRequest.
 */
package Gallery;

import android.app.job.JobInfo;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.time.Duration;

public abstract class JobVideoHelper {
    public static void AbandonAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }

    /**
     * setRequiresBatteryNotLow, setRequiresStorageNotLow and java.time.Duration exist only from
     * API 26.
     */
    public static void ApplyBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void ApplyStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static Duration OneSecondDuration() {
        return Duration.ofMillis(1000L);
    }

    public static void RequestTransientAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
}
