package lib.page.core;

import org.reactivestreams.Subscription;

/**
 * A single stateless instance can be shared by every subscriber.
 */
public enum UnboundedRequester implements ThrowingConsumer {
    INSTANCE;

    // Requests an unbounded number of items from the subscription.
    @Override
    public final void accept(Object subscriptionHandle) throws Exception {
        ((Subscription) subscriptionHandle).request(Long.MAX_VALUE);
    }
}
