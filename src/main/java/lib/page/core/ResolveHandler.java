package lib.page.core;

/**
 * Holds the session of the target resolved last: a session attached here replaces the one before
 * it. The second argument of attach is a tag that this handler does not use.
 */
public class ResolveHandler {
    public ResolveSession session;

    public void attach(ResolveSession session, Object tag) {
        // The earlier session is not checked: it is dropped whether it was started or not.
        this.session = session;
    }
}
