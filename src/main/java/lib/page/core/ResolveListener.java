/*
 * Each onResolved call builds a new ResolveSession from the resolver, the target and the shared
 * handler. It attaches the session to that handler with a null second argument, then starts it.
 */
package lib.page.core;

public final class ResolveListener implements Resolver.Listener {
    public final ResolveHandler handler;

    public ResolveListener(ResolveHandler handler) {
        this.handler = handler;
    }

    @Override // lib.page.core.Resolver.Listener
    public final void onResolved(Resolver resolver, ResolveTarget target) {
        ResolveHandler handler = this.handler;
        ResolveSession session = new ResolveSession(resolver, target, null, handler);
        handler.attach(session, null);
        session.start();
    }
}
