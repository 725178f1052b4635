/*
 * Guava Function whose apply depends on mode and on the target the caller supplied. Mode 0 returns
 * the Track unchanged, 1 passes the input to the target's observer and returns it, 2 returns a
 * multimap's values for the input key, and modes outside 0 to 2, 4 and 5, including 3, ask a
 * TypeCollectionFactory to create a result for the input Type.
 */
package Gallery;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.collect.Multimap;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.lang.reflect.Type;

public final class SwitchingFunction implements Function {
    public final Object target;

    public final int mode;

    /**
     * target has to be of the type the chosen mode casts it to; a mismatch throws
     * ClassCastException when apply runs.
     */
    public SwitchingFunction(Object jsonDecoder, int mode) {
        this.mode = mode;
        this.target = jsonDecoder;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                FragmentedMp4Extractor fragmentedMp4Extractor = (FragmentedMp4Extractor) target;
                Track track = (Track) input;
                // getClass only dereferences the extractor, so a null target throws
                // NullPointerException; the track itself passes through untouched.
                fragmentedMp4Extractor.getClass();
                return track;
            case 1:
                ((ObserverHolder) target).observer.onValue(input);
                return input;
            case 2:
                Iterable iterable = ((Multimap) ((MultimapSource) ((ViewHolderSource) target).source).multimap).get(input);
                return iterable;
            case 4:
                ((Network) target).i();
                throw null;
            case 5:
                EndpointPair endpointPair = (EndpointPair) input;
                ((ValueGraph) target).l(endpointPair.nodeU, endpointPair.nodeV);
                throw null;
            default:
                return ((TypeCollectionFactory) target).create((Type) input);
        }
    }
}
