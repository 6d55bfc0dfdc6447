package lib.page.core;

/**
 * An immutable single int; no range is enforced.
 */
public final class PriorityHolder {
    public final int value;

    public PriorityHolder(int value) {
        this.value = value;
    }
}
