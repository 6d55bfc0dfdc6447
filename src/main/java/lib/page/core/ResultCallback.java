/*
 * Callback pair whose methods both default to no-ops, so implementers override only the ones they
 * need.
 */
package lib.page.core;

public interface ResultCallback<R> {

    default void onResult(Object result) {
    }

    default void onDone() {
    }
}
