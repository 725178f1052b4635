/*
 * Static wrappers over Android ad-services APIs: one sets the ads SDK name on a topics request
 * builder, the other registers a measurement source URI with no input event, reporting through the
 * given executor and receiver.
 */
package Gallery;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class MeasurementHelper {
    public static GetTopicsRequest.Builder applyAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("AppLovin");
    }

    public static void registerMeasurementSource(MeasurementManager measurementManager,
                                                 Uri uri,
                                                 Executor executor,
                                                 OutcomeReceiver<Object, Exception> outcomeReceiver) {
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
