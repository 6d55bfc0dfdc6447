package lib.page.core;

/** Holds values of the given kind and hands out iterators over them. */
public abstract class ListValueHolder {
    public final Object values;
    public final int kind;

    public ListValueHolder(Object values, int kind) {
        this.values = values;
        this.kind = kind;
    }

    public abstract ValueIterator createIterator();
}
