package lib.page.core;

import java.util.Iterator;

/** An iterator over the values of a ListValueHolder. */
public interface ValueIterator extends Iterator<Object> {
}
