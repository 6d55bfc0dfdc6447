/*
 * Routes many unrelated library callbacks to handlers that each need one captured object, the
 * target. Each interface method casts target to the type its handler needs, so an instance must be
 * built with a target matching the callback it is registered as, or the first call throws
 * ClassCastException. Only onActivityResult reads kind; every other method ignores it.
 */
package lib.page.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.List;
import java.util.Map;

import net.melsara.category.CategoryActivity;
import net.melsara.category.theme.ThemeActivity;
import net.melsara.main.MainActivity;
import net.melsara.myAffirmation.EditUserAffirmationActivity;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, Interpolator, Continuation, OnSuccessListener, SuccessContinuation, com.yandex.div.internal.widget.tabs.b.g, com.yandex.div.internal.widget.tabs.h.a_2, ActivityResultCallback, ChipGroup.OnCheckedChangeListener, AdRequestFactory.Callback, OnDatabaseResetListener {

    // selects the handler where one callback type serves several screens
    public final int kind;
    /**
     * Receiver handed to whichever handler runs; its runtime type must fit the callback in use.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The completer finishes with the value or failure of the target's future; the returned string
     * only labels the future for debugging.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Target must be a LiveDataObservable; the completer completes with its value.
        Futures.propagate(((LiveDataObservable) this.target).fetchData(), completer);
        return this.target + " [fetch]";
    }

    /**
     * Casts target to List and returns that same reference.
     */
    @Override
    public List b() {
        return (List) this.target;
    }

    @Override
    public float getInterpolation(float f) {
        // Target must be a String: the easing curve's description.
        return (float) Easing.getInterpolator((String) this.target).get(f);
    }

    /**
     * Kind 7 expects an Integer result, kind 8 an Intent, and any other kind an ActivityResult for
     * the main screen; a result of another type throws on the cast.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 7:
                CategoryActivity.handleActivityResult((CategoryActivity) this.target, (Integer) result);
                return;
            case 8:
                ThemeActivity.handleActivityResult((ThemeActivity) this.target, (Intent) result);
                return;
            default:
                MainActivity.handleActivityResult((MainActivity) this.target, (ActivityResult) result);
                return;
        }
    }

    /**
     * Forwards every chip change, with the group and checked id, to the edit screen held as
     * target.
     */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        EditUserAffirmationActivity.handleChipCheckedChanged((EditUserAffirmationActivity) this.target, group, checkedId);
    }

    /**
     * On a database reset, clears the session impression preferences held as target.
     */
    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    @Override
    public void onRequestCreated(AdRequest request) {
        RequestManager.a((RequestManager) this.target, request);
    }

    /**
     * Target must be a TaskCompletionSource and the result a Map; both go to the client's static
     * handler.
     */
    @Override
    public void onSuccess(Object result) {
        FirestoreClient.m((TaskCompletionSource) this.target, (Map) result);
    }

    /**
     * Target is a fetch response and the result a config container; the Task the handler returns
     * becomes this continuation's result.
     */
    @Override
    public Task then(Object result) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) result);
    }

    /**
     * Two then overloads exist because Continuation receives the whole Task while
     * SuccessContinuation receives only its result; this one hands the task over with the query
     * held as target.
     */
    @Override
    public Object then(Task task) {
        return Query.b((Query) this.target, task);
    }
}
