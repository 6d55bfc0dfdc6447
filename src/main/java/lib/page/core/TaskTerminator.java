package lib.page.core;

public final class TaskTerminator implements Runnable {
    public final ManagedSubchannel task;

    public TaskTerminator(ManagedSubchannel task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ManagedSubchannel task = this.task;
        task.logger.log(ChannelLog.Level.INFO, "Terminated");
        // The subchannel is removed from the owner's set and from the registry before the owner
        // checks whether it can terminate.
        ChannelImpl.SubchannelHandle handle = ((SubchannelCallback) task.callback).this$1;
        handle.this$0.subchannels.remove(task);
        ChannelImpl owner = handle.this$0;
        ChannelRegistry.remove(owner.channelz.subchannels, task);
        // This runs last, so the termination check already sees the subchannel removed.
        ChannelImpl.maybeTerminate(owner);
    }
}
