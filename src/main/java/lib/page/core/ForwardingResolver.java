/*
 * Subclasses pass a resolver in and override only the calls they change. The four calls shown here
 * (authority, start, shutdown and refresh) go to it unchanged.
 */
package lib.page.core;

import com.google.common.base.Preconditions;

import io.grpc.NameResolver;

/**
 * A name resolver that hands each call on to the resolver it wraps.
 */
public abstract class ForwardingResolver extends NameResolver {
    private final NameResolver resolver;

    public ForwardingResolver(NameResolver resolver) {
        // A null resolver fails here with a NullPointerException naming resolver, rather than at
        // the first forwarded call.
        this.resolver = Preconditions.checkNotNull(resolver, "resolver");
    }

    @Override
    public String getServiceAuthority() {
        return resolver.getServiceAuthority();
    }

    @Override
    public void start(NameResolver.Listener2 listener) {
        resolver.start(listener);
    }

    @Override
    public void shutdown() {
        resolver.shutdown();
    }

    @Override
    public void refresh() {
        resolver.refresh();
    }
}
