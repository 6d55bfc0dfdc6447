package lib.page.core;

/**
 * A single no-argument method; implementations decide what refreshing means.
 */
public interface Refreshable {
    void refresh();
}
