package Gallery;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

/**
 * Helpers for reading {@link MediaFormat} values and mapping inspectable properties.
 */
public abstract class MediaAttributes {

    /**
     * Maps the {@code iconPadding} property and returns its property id.
     */
    public static int getIconPadding(PropertyMapper propertyMapper, int attributeId) {
        // The returned id is what a later PropertyReader call must use. Mapping the same name
        // again with a different type throws PropertyConflictException.
        return propertyMapper.mapInt("iconPadding", attributeId);
    }


    /**
     * Returns the {@code width} value of the format, or -1 if it is not set.
     */
    public static int getWidth(MediaFormat format) {
        // -1 is returned when the key is absent, so callers must treat negative values as unset.
        return format.getInteger(MediaFormat.KEY_WIDTH, -1);
    }


    /**
     * Returns the {@code height} value of the format, or -1 if it is not set.
     */
    public static int getHeight(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }


    /**
     * Returns the {@code max-input-size} value of the format, or -1 if it is not set.
     */
    public static int getMaxInputSize(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }


    /**
     * Returns the {@code frame-rate} value of the format, or -1 if it is not set.
     */
    public static float getFrameRate(MediaFormat format) {
        // If frame-rate was stored as an integer, getFloat throws ClassCastException instead of
        // returning -1.
        return format.getFloat(MediaFormat.KEY_FRAME_RATE, -1);
    }


    /**
     * Returns the {@code caption-service-number} value of the format, or -1 if it is not set.
     */
    public static int getCaptionServiceNumber(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }

    /**
     * Maps the {@code baselineAligned} property and returns its property id.
     */
    public static int getBaselineAligned(PropertyMapper propertyMapper) {
        // Uses the framework attribute id, while the overloads that take attributeId use the id
        // from the caller.
        return propertyMapper.mapBoolean(
                "baselineAligned", android.R.attr.baselineAligned);
    }


    /**
     * Maps the {@code divider} property and returns its property id.
     */
    public static int getDivider(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("divider", attributeId);
    }


    /**
     * Maps the {@code showDividers} flag property and returns its property id.
     */
    public static int getShowDividers(
            PropertyMapper propertyMapper, int attributeId, IntValueMapper mapping) {
        // The mapping turns the int value into the set of flag names that are on.
        return propertyMapper.mapIntFlag("showDividers", attributeId, mapping);
    }


    /**
     * Maps the {@code orientation} enum property and returns its property id.
     */
    public static int getOrientation(
            PropertyMapper propertyMapper, IntValueMapper mapping) {
        // The mapping turns the int value into one enum name.
        return propertyMapper.mapIntEnum(
                "orientation",
                android.R.attr.orientation,
                mapping);
    }

    /**
     * Passing null removes any render process client set earlier on this WebView.
     */
    public static void clearWebViewRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    /**
     * Returns -1 when the format carries no color transfer.
     */
    public static int getColorTransfer(MediaFormat input) {
        return input.getInteger(MediaFormat.KEY_COLOR_TRANSFER, -1);
    }

    /**
     * Maps the {@code baselineAlignedChildIndex} property and returns its property id.
     */
    public static int getBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt(
                "baselineAlignedChildIndex",
                android.R.attr.baselineAlignedChildIndex);
    }

    /**
     * Maps the {@code dividerPadding} property and returns its property id.
     */
    public static int getDividerPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("dividerPadding", attributeId);
    }

    /**
     * Returns the {@code bitrate} value of the format, or -1 if it is not set.
     */
    public static int getBitrate(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_BIT_RATE, -1);
    }

    /**
     * Maps the {@code gravity} property and returns its property id.
     */
    public static int getGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity(
                "gravity", android.R.attr.gravity);
    }

    /**
     * Maps the {@code measureWithLargestChild} property and returns its property id.
     */
    public static int getMeasureWithLargestChild(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("measureWithLargestChild", attributeId);
    }

    /**
     * Returns the {@code channel-count} value of the format, or -1 if it is not set.
     */
    public static int getChannelCount(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    /**
     * Maps the {@code weightSum} property and returns its property id.
     */
    public static int getWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }
}
