/*
 * Applies, to each input, the g method of holder.source.map, cast to e0, and returns its result.
 */
package Gallery;

import com.google.common.base.Function;

public final class MapValueFunction implements Function {
    public final ValueHolder holder;

    public MapValueFunction(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object input) {
        return ((com.google.common.collect.e0) holder.source.map).g(input);
    }
}
