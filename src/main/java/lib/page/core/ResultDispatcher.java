/*
 * Applovin callback adapter holding two objects and a kind. The l4.c callback ignores kind and
 * always forwards to l4.f. The jc.a callback picks one of three w0 helpers by kind, and the second
 * object's expected type changes with that choice.
 */
package lib.page.core;

import com.applovin.impl.df;

public final class ResultDispatcher implements com.applovin.impl.l4.c, com.applovin.impl.jc.a
{
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.impl.l4.c
    public final void a(com.applovin.impl.l4.b bVar) {
        // The bVar argument is passed after the two stored objects.
        com.applovin.impl.l4.f((com.applovin.impl.l4) this.first, (com.applovin.impl.l4.c) this.second, bVar);
    }

    @Override // com.applovin.impl.jc.a
    public final void a(Object obj) {
        // Kind 1 needs second to be an rh and kind 2 a df; any other kind, 0 included, needs an
        // Exception, or the cast throws.
        switch (this.kind) {
            case 1:
                com.applovin.impl.w0.p((com.applovin.impl.x0.a) this.first, (com.applovin.impl.rh) this.second, (com.applovin.impl.x0) obj);
                return;
            case 2:
                com.applovin.impl.w0.C((com.applovin.impl.x0.a) this.first, (df) this.second, (com.applovin.impl.x0) obj);
                return;
            default:
                com.applovin.impl.w0.l((com.applovin.impl.x0.a) this.first, (Exception) this.second, (com.applovin.impl.x0) obj);
                return;
        }
    }
}
