/*
 * Yields one pair for the current key per remaining value in valueIterator. When the values run
 * out, it calls onValuesExhausted, sets state to 3 and returns null.
 */
package Gallery;

import java.util.Objects;

public final class PairingIterator extends BaseMappingIterator
{
    public PairingIterator(ChannelCollectorUtils iterator) {
        super(iterator);
    }

    @Override
    public final Object computeNext() {
        MappedPair result;
        if (valueIterator.hasNext()) {
            Object key = this.currentKey;
            Objects.requireNonNull(key);
            Object value = valueIterator.next();
            result = new MappedPair(key, value, 0);
        } else {
            onValuesExhausted();
            this.state = 3;
            result = null;
        }
        return result;
    }
}
