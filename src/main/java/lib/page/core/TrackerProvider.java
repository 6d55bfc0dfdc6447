/*
 * Implements r50 by returning whatever array j22.c() gives, fetched again on every call.
 */
package lib.page.core;

import com.yandex.mobile.ads.impl.j22;
import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.impl.r50;

public final class TrackerProvider implements r50 {
    @Override
    public final n50[] a() {
        return j22.c();
    }
}
