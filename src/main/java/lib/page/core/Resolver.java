package lib.page.core;

/** Resolves targets; its listener hears of each target it has resolved. */
public interface Resolver {
    /**
     * The listener also gets the resolver, so one listener can serve several resolvers.
     */
    interface Listener {
        void onResolved(Resolver resolver, ResolveTarget target);
    }
}
