/*
 * Holds a value whose current contents live in a volatile ValueRef that starts as
 * StateDefaults.INITIAL. Both readers go through that one reference, so getValue always reflects
 * the latest state assigned.
 */
package Gallery;

public class StatefulValue extends AbstractValueHolder implements ValueSource {

    public volatile ValueRef state;

    public StatefulValue(Object obj, int i) {
        super(obj, i);
        this.state = StateDefaults.INITIAL;
    }

    @Override // Gallery.ValueSource
    public final ValueRef getState() {
        return this.state;
    }

    @Override
    public final Object getValue() {
        return this.state.get();
    }
}
