/*
 * Mutable serializable box for one value; toString prints it, or "null" when unset.
 */
package lib.page.core;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
