/*
 * Graph view that answers both successor and predecessor queries and also exposes its node set,
 * its edge set and whether edges are directed.
 */
package Gallery;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

import java.util.Set;

public interface GraphNeighbors<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {
    Set<N> nodes();

    boolean isDirected();

    Set<EndpointPair<N>> edges();
}
