package lib.page.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.grpc.SynchronizationContext;
import io.grpc.internal.BackoffPolicy;
import io.grpc.internal.RetryScheduler;

/**
 * Schedules a retry after the next delay of its backoff policy. Both calls must come from its
 * sync context.
 */
public final class BackoffRetryScheduler implements RetryScheduler {
    public final BackoffPolicy.Provider policyProvider;
    public final ScheduledExecutorService scheduledExecutorService;
    public final SynchronizationContext syncContext;
    public BackoffPolicy policy;
    public SynchronizationContext.ScheduledHandle scheduledHandle;

    public BackoffRetryScheduler(BackoffPolicy.Provider policyProvider,
            ScheduledExecutorService scheduledExecutorService, SynchronizationContext syncContext) {
        this.policyProvider = policyProvider;
        this.scheduledExecutorService = scheduledExecutorService;
        this.syncContext = syncContext;
    }

    /** While a retry is pending, another one is not scheduled. */
    @Override
    public void schedule(Runnable retryOperation) {
        // Every read and write of policy and scheduledHandle happens in the sync context, so
        // neither needs a lock.
        syncContext.throwIfNotInThisSynchronizationContext();
        // The policy is made at the first retry after construction or reset, so each run of
        // retries starts from the first backoff delay.
        if (policy == null) {
            policy = policyProvider.get();
        }
        // A retry asked for while one is pending is dropped and does not advance the backoff.
        if (scheduledHandle != null && scheduledHandle.isPending()) {
            return;
        }
        scheduledHandle = syncContext.schedule(retryOperation, policy.nextBackoffNanos(),
                TimeUnit.NANOSECONDS, scheduledExecutorService);
    }

    /** Cancels the pending retry, and the next one starts the backoff over. */
    @Override
    public void reset() {
        syncContext.throwIfNotInThisSynchronizationContext();
        // Queued on the context, this runs once the current task is done, not inline.
        syncContext.execute(() -> {
            if (scheduledHandle != null && scheduledHandle.isPending()) {
                scheduledHandle.cancel();
            }
            policy = null;
        });
    }
}
