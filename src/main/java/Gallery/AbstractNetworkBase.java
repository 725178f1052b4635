/*
 * Abstract Guava network base whose final nodeSet and i members raise a NullPointerException on
 * every call, through throw null.
 */
package Gallery;

import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;

import java.util.Set;

public abstract class AbstractNetworkBase extends AbstractNetwork {
    public final Set nodeSet() {
        throw null;
    }

    @Override
    public final EndpointPair i() {
        throw null;
    }

}
