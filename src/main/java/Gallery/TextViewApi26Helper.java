/*
 * Static pass-throughs to TextView methods added in API level 26 for auto-size text and font
 * variation settings. @DoNotInline keeps each call in its own method rather than copied into
 * callers, and callers must check the platform is at least API 26 before using any of them.
 */
package Gallery;

import android.widget.TextView;

import androidx.annotation.DoNotInline;

public abstract class TextViewApi26Helper {
    @DoNotInline
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    @DoNotInline
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int minSize, int maxSize, int granularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, unit);
    }

    @DoNotInline
    public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    @DoNotInline
    public static boolean setFontVariationSettings(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }
}
