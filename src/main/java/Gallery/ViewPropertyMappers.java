/*
 * Static helpers for two platform APIs: registering auto-size and tint properties with a
 * view-inspector PropertyMapper, and turning on TLS session tickets for an SSLSocket. Each map
 * method registers one property name with the attribute id i and returns the int id the mapper
 * hands back for that property.
 */
package Gallery;

import android.net.ssl.SSLSockets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

public abstract class ViewPropertyMappers {
    /**
     * typeNames supplies the names used for the int values of autoSizeTextType.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int i, AutoSizeTextTypeNames typeNames) {
        return propertyMapper.mapIntEnum("autoSizeTextType", i, typeNames);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", i);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }

    /**
     * The four tint properties use mapObject, so their values are handled as objects rather than
     * ints.
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Both SSL helpers make the same call with true; neither one can turn tickets off.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void useSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
