/*
 * Single-method callback that runs an action with no argument and no result.
 */
package lib.page.core;

public interface ActionCallback {
    void execute();
}
