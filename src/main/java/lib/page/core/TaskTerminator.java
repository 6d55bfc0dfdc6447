/*
 * Finishes a subchannel's shutdown on the owning manager's side: it logs the event, removes the
 * subchannel from the manager's set and channelz registry, then lets the manager check whether it
 * can terminate.
 */
package lib.page.core;

import io.grpc.ChannelLogger;

public final class TaskTerminator implements Runnable {
    public final ManagedSubchannel task;

    public TaskTerminator(ManagedSubchannel task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ManagedSubchannel task = this.task;
        task.logger.log(ChannelLogger.ChannelLogLevel.INFO, "Terminated");
        ChannelManager.SubchannelHandle handle = ((SubchannelCallback) task.callback).handle;
        handle.this$0.subchannels.remove(task);
        ChannelManager owner = handle.this$0;
        ChannelRegistry.remove(owner.channelz.subchannels, task);
        ChannelManager.maybeTerminate(owner);
    }
}
