/*
 * Comparator whose fixed kind picks one of two applovin comparisons: kind 0 compares k9 values,
 * any other kind compares mk.b values.
 */
package lib.page.core;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments must be of the type the kind expects, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.j2.b((com.applovin.impl.k9) first, (com.applovin.impl.k9) second);
            default:
                return com.applovin.impl.mk.b.b((com.applovin.impl.mk.b) first, (com.applovin.impl.mk.b) second);
        }
    }
}
