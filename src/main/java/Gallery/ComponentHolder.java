/*
 * Wraps one Firebase Component together with two sets, dependencies and dependents, which start
 * empty for other code to fill.
 */
package Gallery;

import com.google.firebase.components.Component;

import java.util.HashSet;

public final class ComponentHolder {
    public final Component component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentHolder(Component component2) {
        this.component = component2;
    }
}
