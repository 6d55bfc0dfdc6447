package lib.page.core;

/**
 * The callback that a channel gives a subchannel, holding the channel's handle for it.
 */
public class SubchannelCallback {
    /**
     * Fixed at creation, so the callback always stands for one subchannel.
     */
    public final ChannelManager.SubchannelHandle handle;

    public SubchannelCallback(ChannelManager.SubchannelHandle handle) {
        this.handle = handle;
    }
}
