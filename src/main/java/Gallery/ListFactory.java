package Gallery;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Makes the empty list of a new group for Map.computeIfAbsent (the duplicates scan groups images
 * by file name).
 */
public final class ListFactory implements Function {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        return new ArrayList();
    }
}
