/*
 * Routes callbacks from several libraries to fixed targets. Activity results go to MainActivity,
 * consent update failures to LockScreenActivity, and Room queries to verbose logging. Only
 * fromBundle, accept and validate read classId; every other method acts the same for all
 * instances. The casts in each branch assume the argument type that the instance's id implies, so
 * a mismatched argument throws ClassCastException instead of returning a result.
 */
package lib.page.core;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.room.RoomDatabase;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.yandex.mobile.ads.impl.bj1;
import com.yandex.mobile.ads.impl.do_;
import com.yandex.mobile.ads.impl.dz;
import com.yandex.mobile.ads.impl.g02;
import com.yandex.mobile.ads.impl.iy;
import com.yandex.mobile.ads.impl.jl;
import com.yandex.mobile.ads.impl.jt0;
import com.yandex.mobile.ads.impl.qb0;
import com.yandex.mobile.ads.impl.qx1;
import com.yandex.mobile.ads.impl.sx;
import com.yandex.mobile.ads.impl.w12;
import com.yandex.mobile.ads.impl.xf0;

import io.appmetrica.analytics.impl.wn;
import io.appmetrica.analytics.impl.yn;

import java.lang.reflect.Constructor;
import java.util.List;

import lib.page.core.util.CLog;

import net.melsara.LockScreenActivity;
import net.melsara.main.MainActivity;

import org.json.JSONObject;

// One class serving several single-method interfaces; classId selects the behaviour.
public final class SwitchDispatcher implements SingleValueValidator, ListValidator, qb0, ThrowingConsumer, jl.a_2, iy.a_2.a_3, xf0.a_2, yn, ConsentInformation.OnConsentInfoUpdateFailureListener, RoomDatabase.QueryCallback, ActivityResultCallback {
    /**
     * Fixed at construction. An id with no case of its own falls to the default branch of each
     * switch, and that default differs per method.
     */
    public final int classId;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result must be an Integer, or the cast throws. A null passes the cast and is handed
        // on as null.
        MainActivity.handleActivityResult((Integer) obj);
    }

    @Override
    public final Constructor a() {
        return iy.e();
    }

    @Override // com.yandex.mobile.ads.impl.jl.a_2
    public jl fromBundle(Bundle bundle) {
        // Ids 0, 1, 2, 4 and 5 each have their own bundle factory. Id 3, and any id outside 0 to
        // 5, uses w12.b.
        switch (this.classId) {
            case 0:
                return bj1.c(bundle);
            case 1:
                return dz.d.b(bundle);
            case 2:
                return g02.d.b(bundle);
            case 4:
                return jt0.b(bundle);
            case 5:
                return qx1.d(bundle);
            default:
                return w12.b(bundle);
        }
    }

    @Override
    public void accept(Object obj) {
        // Id 0 treats the argument as a Throwable. Every other id casts it to
        // FetchEligibleCampaignsResponse.
        switch (this.classId) {
            case 0:
                InAppMessageStreamManager.p((Throwable) obj);
                return;
            default:
                InAppMessageStreamManager.g((FetchEligibleCampaignsResponse) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Wraps the argument, cast to do_, in a new sx for every id.
        return new sx((do_) obj);
    }

    @Override
    public boolean validate(Object obj) {
        // Each id fixes both the boxed type and the range. Ids 0 and 14 need a Double of at least
        // 0. Ids 4, 9, 10, 12 and 18 need a Double from 0 to 1 inclusive. Ids 5, 7 and 23 need a
        // Long above 0. Every other id, including the default, needs a Long of at least 0.
        // Examples: id 4 with 1.5 is false, id 5 with 0L is false, and id 1 with 0L is true.
        switch (this.classId) {
            case 0:
                // NaN fails the comparison and is rejected. Negative zero passes, since -0.0 >=
                // 0.0 holds.
                return ((Double) obj).doubleValue() >= 0.0;
            case 1:
                return ((Long) obj).longValue() >= 0L;
            case 2:
                return ((Long) obj).longValue() >= 0L;
            case 3:
                return ((Long) obj).longValue() >= 0L;
            case 4:
                // NaN fails both bounds, so it is rejected.
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            case 5:
                return ((Long) obj).longValue() > 0L;
            case 6:
                return ((Long) obj).longValue() >= 0L;
            case 7:
                return ((Long) obj).longValue() > 0L;
            case 8:
                return ((Long) obj).longValue() >= 0L;
            case 9:
                double doubleValue2 = ((Double) obj).doubleValue();
                return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
            case 10:
                double doubleValue3 = ((Double) obj).doubleValue();
                return doubleValue3 >= 0.0 && doubleValue3 <= 1.0;
            case 11:
                return ((Long) obj).longValue() >= 0L;
            case 12:
                double doubleValue4 = ((Double) obj).doubleValue();
                return doubleValue4 >= 0.0 && doubleValue4 <= 1.0;
            case 13:
                return ((Long) obj).longValue() >= 0L;
            case 14:
                return ((Double) obj).doubleValue() >= 0.0;
            case 15:
                return ((Long) obj).longValue() >= 0L;
            case 16:
                return ((Long) obj).longValue() >= 0L;
            case 17:
                return ((Long) obj).longValue() >= 0L;
            case 18:
                double doubleValue5 = ((Double) obj).doubleValue();
                return doubleValue5 >= 0.0 && doubleValue5 <= 1.0;
            case 19:
                return ((Long) obj).longValue() >= 0L;
            case 20:
                return ((Long) obj).longValue() >= 0L;
            case 22:
                return ((Long) obj).longValue() >= 0L;
            case 23:
                return ((Long) obj).longValue() > 0L;
            case 24:
                return ((Long) obj).longValue() >= 0L;
            case 26:
                return ((Long) obj).longValue() >= 0L;
            case 27:
                return ((Long) obj).longValue() >= 0L;
            default:
                return ((Long) obj).longValue() >= 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Only checks size, for every id. An empty list fails, and any list with one or more
        // elements passes.
        return list.size() >= 1;
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Passes all five ints, in order, to xf0.c whatever the id.
        return xf0.c(i, i2, i3, i4, i5);
    }

    public SwitchDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // androidx.room.RoomDatabase.QueryCallback
    public void onQuery(String sqlQuery, List bindArgs) {
        // Logs at verbose level. bindArgs is joined through string concatenation, so a null list
        // prints as null.
        CLog.v("RoomQuery", "SQL Query: " + sqlQuery + " SQL Args: " + bindArgs);
    }

    @Override // io.appmetrica.analytics.impl.yn
    public JSONObject a(JSONObject first, JSONObject second) {
        return wn.a(first, second);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Hands the error to the static handler in LockScreenActivity for every id.
        LockScreenActivity.onConsentError(formError);
    }
}
