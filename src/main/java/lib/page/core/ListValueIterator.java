package lib.page.core;

import java.util.Iterator;
import java.util.List;

/** Iterates over a list, from its first value to its last. */
public final class ListValueIterator implements ValueIterator {
    private final Iterator<?> iterator;

    /**
     * The iterator is taken here. Changing a fail-fast list such as ArrayList afterwards makes
     * next throw ConcurrentModificationException.
     */
    public ListValueIterator(List<?> list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
