/*
 * Packages a subscriber, a rollouts state and a type code into a Runnable, so that delivering the
 * state change is deferred until something runs it.
 */
package Gallery;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/** Provides a runnable for the appropriate callback notification. */
public final class RolloutsNotifier implements Runnable {

  public final int type;
  public final RolloutsStateSubscriber subscriber;
  public final RolloutsState state;

  public RolloutsNotifier(RolloutsStateSubscriber subscriber, RolloutsStateImpl state, int type) {
    this.type = type;
    this.subscriber = subscriber;
    // The constructor accepts the RolloutsStateImpl subtype but stores it as the RolloutsState the
    // subscriber's callback takes.
    this.state = state;
  }

  @Override
  public final void run() {

    // Every notification type calls the same callback.
    switch (type) {
      case 0:
        subscriber.onRolloutsStateChanged(state);
        break;
      default:
        subscriber.onRolloutsStateChanged(state);
        break;
    }
  }
}
