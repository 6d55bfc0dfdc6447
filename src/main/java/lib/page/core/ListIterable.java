/*
 * Holds a list and returns a new ListValueIterator over it on every createIterator call.
 */
package lib.page.core;

import java.util.ArrayList;
import java.util.List;

public final class ListIterable extends ListValueHolder {
    public ListIterable(ArrayList values) {
        super(values, 0);
    }

    @Override
    public final ValueIterator createIterator() {
        return new ListValueIterator((List) this.values);
    }
}
