package lib.page.core;

import com.google.common.annotations.VisibleForTesting;

import io.grpc.Attributes;
import io.grpc.NameResolver;
import io.grpc.Status;
import io.grpc.SynchronizationContext;
import io.grpc.internal.RetryScheduler;

/**
 * A forwarding {@link NameResolver} that tags each resolution result with a listener key
 * and passes errors on to its {@link SynchronizationContext}.
 */
public final class RetryingNameResolver extends ForwardingResolver {
  /**
   * If a result's attributes already carry this key, the result has passed through a
   * RetryingNameResolver.
   */
  public static final Attributes.Key<RetryingNameResolver.ResultListenerKey> resultListenerKey
      = Attributes.Key.create("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");

  /**
   * Marks resolution results that have already passed through this resolver.
   */
  public final class ResultListenerKey {}

  public final RetryScheduler delegate;
  public final SynchronizationContext syncContext;

  public RetryingNameResolver(NameResolver resolver, BackoffRetryScheduler delegate,
      SynchronizationContext syncContext) {
    super(resolver);
    this.delegate = delegate;
    this.syncContext = syncContext;
  }

  @Override
  public final void shutdown() {
    // The wrapped resolver is shut down first; the scheduler's reset is then queued on its own
    // sync context.
    super.shutdown();
    delegate.reset();
  }

  @Override
  public final void start(NameResolver.Listener2 listener) {
    // Every listener is wrapped, so each result gains the key and each error is also followed up.
    super.start(new RetryingNameResolver.ResolutionListener(listener));
  }

  /**
   * Wraps a {@link NameResolver.Listener2}: results get the listener key, errors are also
   * handed on to the sync context.
   */
  public final class ResolutionListener extends NameResolver.Listener2 {
    public final NameResolver.Listener2 delegate;

    public ResolutionListener(NameResolver.Listener2 delegate) {
      this.delegate = delegate;
    }

    /** The resolver whose results this listener hears. */
    public RetryingNameResolver resolver() {
      return RetryingNameResolver.this;
    }

    @Override
    public final void onError(final Status error) {
      // The delegate hears the error first. The follow-up runs through the sync context, not
      // inside this call.
      delegate.onError(error);
      syncContext.execute(new DispatchingRunnable(RetryingNameResolver.this, 33));
    }

    @Override
    public final void onResult(NameResolver.ResolutionResult resolutionResult) {
      Attributes attributes = resolutionResult.getAttributes();

      // The key marks results from this resolver; finding it already set means a second wrap.
      Attributes.Key<RetryingNameResolver.ResultListenerKey> key = resultListenerKey;

      if (attributes.get(key) != null) {
        throw new IllegalStateException(
            "RetryingNameResolver can only be used once to wrap a NameResolver");
      }

      // A fresh key object for each result; only the key's presence is ever checked.
      RetryingNameResolver.ResultListenerKey listenerKey = new RetryingNameResolver.ResultListenerKey();

      // The key is set over a copy of the other attributes. An incoming entry for the key with a
      // null value passes the check above and is replaced here.
      Attributes attributes2 = attributes.toBuilder().set(key, listenerKey).build();

      // A new result is built, and the incoming result is left unchanged. Its addresses and config
      // are carried over as they are.
      NameResolver.ResolutionResult resolutionResult2
          = resolutionResult.toBuilder().setAttributes(attributes2).build();

      delegate.onResult(resolutionResult2);
    }
  }

  @VisibleForTesting
  public final class ResolveRunnable implements Runnable {
    @Override
    public final void run() {
      RetryingNameResolver.this.refresh();
    }
  }
}
