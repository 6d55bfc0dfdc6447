package lib.page.core;

/**
 * Holds the type of a registered creator.
 */
public final class Creators {
    /** Makes instances of one class. */
    public interface Creator {
    }
}
