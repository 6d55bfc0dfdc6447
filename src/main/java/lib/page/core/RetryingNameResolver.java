package lib.page.core;

import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A forwarding {@link AddressResolver} that tags each resolution result with a listener key
 * and passes errors on to its {@link SyncContext}.
 */
public final class RetryingNameResolver extends ForwardingResolver {
  /**
   * If a result's attributes already carry this key, the result has passed through a
   * RetryingNameResolver.
   */
  public static final ResolverAttributes.Key<RetryingNameResolver.ResultListenerKey> resultListenerKey
      = new ResolverAttributes.Key<>("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");

  /**
   * Marks resolution results that have already passed through this resolver.
   */
  public final class ResultListenerKey {}

  public final RetryScheduler delegate;
  public final SyncContext syncContext;

  public RetryingNameResolver(AddressResolver resolver, BackoffRetryScheduler delegate,
      SyncContext syncContext) {
    super(resolver);
    this.delegate = delegate;
    this.syncContext = syncContext;
  }

  @Override
  public final void start() {
    // The wrapped resolver is started first; the scheduler's work is then queued on its own sync
    // context.
    super.start();
    BackoffRetryScheduler scheduler = (BackoffRetryScheduler) delegate;
    SyncContext context = scheduler.syncContext;
    context.checkInContext();
    context.execute(new IndexedTask(scheduler, 23));
  }

  @Override
  public final void wrapListener(AddressResolver.Listener listener) {
    // Every listener is wrapped, so each result gains the key and each error is also followed up.
    super.wrapListener(new RetryingNameResolver.ResolutionListener(listener));
  }

  /**
   * Wraps a {@link AddressResolver.Listener}: results get the listener key, errors are also
   * handed on to the sync context.
   */
  public final class ResolutionListener extends AddressResolver.Listener {
    public final AddressResolver.Listener delegate;

    public ResolutionListener(AddressResolver.Listener delegate) {
      this.delegate = delegate;
    }

    @Override
    public final void onError(final ResolverStatus error) {
      // The delegate hears the error first. The follow-up runs through the sync context, not
      // inside this call.
      delegate.onError(error);
      syncContext.execute(new DispatchRunnable(this, 24));
    }

    @Override
    public final void onResolved(AddressResolver.Result resolutionResult) {
      Collections.emptyList();
      ResolverAttributes empty = ResolverAttributes.EMPTY;

      ResolverAttributes attributes = resolutionResult.attributes;

      // The key marks results from this resolver; finding it already set means a second wrap.
      ResolverAttributes.Key<RetryingNameResolver.ResultListenerKey> key = resultListenerKey;

      if (attributes.get(key) != null) {
        throw new IllegalStateException(
            "RetryingNameResolver can only be used once to wrap a NameResolver");
      }

      // A fresh key object for each result; only the key's presence is ever checked.
      RetryingNameResolver.ResultListenerKey listenerKey = new RetryingNameResolver.ResultListenerKey();

      // The key goes in first and the copy skips it. An incoming entry for the key with a null
      // value passes the check above and is replaced here.
      IdentityHashMap<ResolverAttributes.Key<?>, Object> map = new IdentityHashMap<>(1);
      map.put(key, listenerKey);
      for (Map.Entry<ResolverAttributes.Key<?>, Object> entry : attributes.values.entrySet()) {
        if (!map.containsKey(entry.getKey())) {
          map.put(entry.getKey(), entry.getValue());
        }
      }

      // A new attributes map is built, and the incoming result is left unchanged. Its addresses
      // and config are carried over as they are.
      ResolverAttributes attributes2 = new ResolverAttributes(map);

      AddressResolver.Result resolutionResult2
          = new AddressResolver.Result(
          resolutionResult.addresses, attributes2, resolutionResult.config);

      delegate.onResolved(resolutionResult2);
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
