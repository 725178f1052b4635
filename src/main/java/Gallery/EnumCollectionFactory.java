/*
 * One class serves two roles, selected by mode. As a Gson ObjectConstructor it builds an empty
 * EnumSet (mode 0) or EnumMap (any other mode) for the stored type. As a Retrofit CallAdapter it
 * reports that type as the response type, enqueues the call with a callback, and returns a future.
 */
package Gallery;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

import retrofit2.CallAdapter;

public final class EnumCollectionFactory implements ObjectConstructor, CallAdapter {
    public final int mode;
    public final Type type;

    public EnumCollectionFactory(int i, Type type) {
        this.mode = i;
        this.type = type;
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        return this.type;
    }

    /**
     * Both branches create a CallFuture and hand that same future to the callback, then return it
     * straight away while the enqueued call runs. Mode 2 tags the callback with 0; every other
     * mode tags it with 1.
     */
    public final CallFuture adaptCall(ApiCall call) {
        switch (this.mode) {
            case 2:
                CallFuture future = new CallFuture(call);
                call.enqueue(new CallFutureCallback(0, this, future));
                return future;
            default:
                CallFuture defaultFuture = new CallFuture(call);
                call.enqueue(new CallFutureCallback(1, this, defaultFuture));
                return defaultFuture;
        }
    }

    @Override // retrofit2.CallAdapter
    public final Object adapt(ApiCall call) {
        // Both branches delegate to adaptCall, which does the mode-dependent choice itself.
        switch (this.mode) {
            case 2:
                return adaptCall(call);
            default:
                return adaptCall(call);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        switch (this.mode) {
            // The element class comes from the first type argument. For example, EnumSet<Color>
            // yields EnumSet.noneOf(Color.class), an empty set. A raw EnumSet, or an argument that
            // is not a Class (such as a wildcard), throws JsonIOException.
            case 0:
                Type type = this.type;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            default:
                // Any mode other than 0 lands here. EnumMap<Day, String> gives new
                // EnumMap(Day.class). A raw type, or a key argument that is not a Class, throws
                // JsonIOException.
                Type mapType = this.type;
                if (!(mapType instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
                }
                Type keyType = ((ParameterizedType) mapType).getActualTypeArguments()[0];
                if (keyType instanceof Class) {
                    return new EnumMap((Class) keyType);
                }
                throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
        }
    }
}
