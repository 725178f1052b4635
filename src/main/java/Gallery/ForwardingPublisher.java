/*
 * Holds a Firebase events Publisher as its delegate, set once by the constructor.
 */
package Gallery;

import com.google.firebase.events.Publisher;

public final class ForwardingPublisher implements Publisher {
    public final Publisher delegate;

    public ForwardingPublisher(Publisher delegate) {
        this.delegate = delegate;
    }
}
