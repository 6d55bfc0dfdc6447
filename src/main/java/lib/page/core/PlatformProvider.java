package lib.page.core;

import io.grpc.ManagedChannelBuilder;

/**
 * A channel provider: whether it can run here, its priority, and a channel builder for a target.
 */
public abstract class PlatformProvider {
    public abstract ManagedChannelBuilder<?> builderForTarget(String target);

    public abstract boolean isAvailable();

    public abstract int priority();
}
