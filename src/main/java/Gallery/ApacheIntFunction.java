/*
 * IntFunction that routes its int argument to one of three static commons-io helpers, by the type
 * fixed at construction, and returns whatever that helper returns. Type 0 uses FileUtils.n, type 1
 * uses CompositeFileComparator.b, and any other value uses FileAlterationObserver.g.
 */
package Gallery;

import java.util.function.IntFunction;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class ApacheIntFunction implements IntFunction {
    public final int type;

    public ApacheIntFunction(int type) {
        this.type = type;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.type) {
            case 0:
                return FileUtils.n(i);
            case 1:
                return CompositeFileComparator.b(i);
            default:
                return FileAlterationObserver.g(i);
        }
    }
}
