package lib.page.core;

/** The work on one resolved target; it is started once its handler holds it. */
public final class ResolveSession {
    public final Resolver resolver;
    public final ResolveTarget target;
    public final Object tag;
    public final ResolveHandler handler;
    /**
     * False until start is called.
     */
    public boolean started;

    public ResolveSession(Resolver resolver, ResolveTarget target, Object tag, ResolveHandler handler) {
        this.resolver = resolver;
        this.target = target;
        this.tag = tag;
        this.handler = handler;
    }

    /**
     * This only sets the flag, so calling it again changes nothing.
     */
    public void start() {
        started = true;
    }
}
