package lib.page.core;

import io.grpc.ChannelLogger;

/**
 * A subchannel: its logger, and the callback that its channel gave it.
 */
public class ManagedSubchannel {
    public final ChannelLogger logger;
    public final Object callback;

    /**
     * Both values are kept as given; neither is checked for null.
     */
    public ManagedSubchannel(ChannelLogger logger, Object callback) {
        this.logger = logger;
        this.callback = callback;
    }
}
