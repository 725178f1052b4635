/*
 * Constraint-layout dependency node whose type is 2 for horizontal runs and 3 for any other run.
 * Resolving it stores the value once and then asks each registered dependency to update.
 */
package Gallery;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;
import java.util.Iterator;

public class WidgetDependencyNode extends DependencyNode {

    public int margin;

    public WidgetDependencyNode(WidgetRun run) {
        super(run);
        if (run instanceof HorizontalWidgetRun) {
            type = 2;
        } else {
            type = 3;
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.DependencyNode
    public final void resolve(int value) {
        // The first resolve wins; any later value is ignored and the dependencies are not updated
        // again.
        if (resolved) {
            return;
        }
        // Set before the dependencies are notified, so a dependency that calls back into resolve
        // returns at once.
        resolved = true;
        this.value = value;
        Iterator<Dependency> it = ((ArrayList<Dependency>) dependencies).iterator();
        while (it.hasNext()) {
            Dependency dependency = it.next();
            dependency.update(dependency);
        }
    }
}
