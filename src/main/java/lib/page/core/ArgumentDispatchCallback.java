/*
 * Callback adapter that keeps a kind code, a target and an argument from construction, and passes
 * each incoming value to a static helper together with them.
 */
package lib.page.core;

import com.yandex.mobile.ads.impl.cp0;
import com.yandex.mobile.ads.impl.ex;
import com.yandex.mobile.ads.impl.fz0;
import com.yandex.mobile.ads.impl.mz0;
import com.yandex.mobile.ads.impl.sx;
import com.yandex.mobile.ads.impl.tc;
import com.yandex.mobile.ads.impl.w12;

public final class ArgumentDispatchCallback implements mz0.a_2, cp0.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgumentDispatchCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(String value) {
        // This path ignores kind, so the string always goes to fz0.b with the target and argument.
        fz0.b((fz0) this.target, (String) this.argument, value);
    }

    @Override
    public final void invoke(Object result) {
        // Kind 1 reads the argument as ex, and every other kind reads it as w12.
        switch (kind) {
            case 1:
                sx.W((tc.a_2) target, (ex) argument, (tc) result);
                return;
            default:
                sx.y((tc.a_2) target, (w12) argument, (tc) result);
                return;
        }
    }
}
