/*
 * Immutable box for one int, fixed at construction.
 */
package lib.page.core;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
