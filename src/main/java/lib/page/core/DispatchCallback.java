package lib.page.core;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.yandex.mobile.ads.impl.xd1;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds two objects and a kind so one class can serve several callback shapes.
 */
public final class DispatchCallback implements CallbackToFutureAdapter.Resolver, com.yandex.mobile.ads.impl.dz.g.a_2,
        com.yandex.mobile.ads.impl.cp0.a_2 {

    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores kind; first and second must be the holder and the int array.
     */
    @Override
    public final List a(int i, com.yandex.mobile.ads.impl.v02 source, int[] codes) {
        return com.yandex.mobile.ads.impl.dz.j((com.yandex.mobile.ads.impl.dz.c) this.first, (int[]) this.second, i,
                source, codes);
    }

    /**
     * Kind 0 waits for the camera to start; every other kind expects an AtomicReference and a
     * String.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                // CameraX's start-up: the completer completes with its initialize future.
                Futures.propagate(((CameraX) first).getInitializeFuture(), completer);
                return "CameraX initInternal";
            default:
                // A surface request keeps its cancellation completer; second is the request's name.
                ((AtomicReference) first).set(completer);
                return second + "-cancellation";
        }
    }

    /**
     * Kinds 1 and 2 have their own branch; any other kind, 0 included, takes the default path and
     * casts second to List.
     */
    @Override
    public final void invoke(Object result) {
        switch (kind) {
            case 1:
                com.yandex.mobile.ads.impl.sx.D((com.yandex.mobile.ads.impl.tc.a_2) first,
                        (com.yandex.mobile.ads.impl.ex) second, (com.yandex.mobile.ads.impl.tc) result);
                break;
            case 2:
                com.yandex.mobile.ads.impl.sx.B((com.yandex.mobile.ads.impl.tc.a_2) first, (xd1) second,
                        (com.yandex.mobile.ads.impl.tc) result);
                break;
            default:
                com.yandex.mobile.ads.impl.sx.U((com.yandex.mobile.ads.impl.tc.a_2) first, (List) second,
                        (com.yandex.mobile.ads.impl.tc) result);
                break;
        }
    }
}
