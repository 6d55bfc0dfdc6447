package lib.page.core;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Kind 0 compares k9 values through j2; any other kind compares mk.b values. The arguments
        // must be of that type.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.j2.b((com.applovin.impl.k9) obj, (com.applovin.impl.k9) obj2);
            default:
                return com.applovin.impl.mk.b.b((com.applovin.impl.mk.b) obj, (com.applovin.impl.mk.b) obj2);
        }
    }
}
