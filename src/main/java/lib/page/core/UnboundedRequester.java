package lib.page.core;

/**
 * A single stateless instance can be shared by every subscriber.
 */
public enum UnboundedRequester implements ThrowingConsumer {
    INSTANCE;

    // Requests an unbounded number of items from the subscription.
    @Override
    public final void accept(Object subscriptionHandle) throws Exception {
        ((SubscriptionHandle) subscriptionHandle).request(Long.MAX_VALUE);
    }
}
