/*
 * Immutable Event value holding a payload, a priority and product data, with code and event
 * context left null by the only constructor. Its a to e accessors return code, event context,
 * payload, priority and product data, and equals, hashCode and toString all cover these same five
 * fields.
 */
package Gallery;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class EventData extends Event {
    public final EventContext eventContext;
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * A null payload is rejected with a NullPointerException; priority and productData are stored
     * without a check.
     */
    public EventData(Object payload, Priority priority, ProductDataImpl productData) {
        this.code = null;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            this.eventContext = null;
        }
    }

    @Override
    public Integer a() {
        return this.code;
    }

    @Override
    public EventContext b() {
        return this.eventContext;
    }

    @Override
    public Object c() {
        return this.payload;
    }

    @Override
    public Priority d() {
        return this.priority;
    }

    @Override
    public ProductData e() {
        return this.productData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Event) {
                Event event = (Event) o;
                // code, productData and eventContext may be null and are compared null-aware,
                // while payload and priority use equals directly. The other side is read through
                // its accessors, so any Event implementation with matching fields equals this one.
                if ((this.code == null
                        ? event.a() == null
                        : this.code.equals(event.a()))
                        && this.payload.equals(event.c()) && this.priority.equals(event.d())) {
                    if (this.productData == null ? event.e() == null : this.productData.equals(event.e())) {
                        if (this.eventContext == null ? event.b() == null : this.eventContext.equals(event.b())) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        int codeHash = code == null ? 0 : code.hashCode();
        int payloadHash = this.payload.hashCode();
        int priorityHash = this.priority.hashCode();
        ProductData productData = this.productData;
        int productDataHash = productData == null ? 0 : productData.hashCode();
        EventContext eventContext = this.eventContext;
        int eventContextHash = eventContext == null ? 0 : eventContext.hashCode();
        // Mixes the five hashes with the multiplier 1000003 and XOR, null fields counting as 0.
        // With code null the first step gives (0 ^ 1000003) * 1000003, and each later field is
        // XORed in before the next multiply, so swapping two field values changes the result.
        return ((((codeHash ^ 1000003) * 1000003 ^ payloadHash) * 1000003 ^ priorityHash) * 1000003 ^ productDataHash) * 1000003 ^ eventContextHash;
    }

    @Override
    public String toString() {
        String codeText = String.valueOf(this.code);
        String payloadText = String.valueOf(this.payload);
        String priorityText = String.valueOf(this.priority);
        String productDataText = String.valueOf(this.productData);
        String eventContextText = String.valueOf(this.eventContext);
        // Example: payload "x", priority DEFAULT and no product data print Event{code=null,
        // payload=x, priority=DEFAULT, productData=null, eventContext=null}.
        return "Event{code=" + codeText + ", payload=" + payloadText + ", priority=" + priorityText + ", productData=" + productDataText + ", eventContext=" + eventContextText + "}";
    }
}
