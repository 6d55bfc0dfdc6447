/*
 * Base for a reactive source whose subclasses supply subscribeActual, while subscribe validates
 * the observer and wraps failures. The helpers reject null arguments before building RxJava
 * operators around this source.
 */
package lib.page.core;

import com.google.protobuf.GeneratedMessageLite;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Observable<T> implements ObservableSource<T> {
    public static ObservableJust just(Object item) {
        if (item == null) {
            throw new NullPointerException("item is null");
        }
        return new ObservableJust<>(item);
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        if (observer != null) {
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            throw new NullPointerException("observer is null");
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);

    public final ObservableSwitchIfEmpty defaultIfEmpty(GeneratedMessageLite defaultItem) {
        if (defaultItem == null) {
            throw new NullPointerException("defaultItem is null");
        } else {
            // The default is wrapped with just() and used only if this source completes without
            // emitting.
            return new ObservableSwitchIfEmpty(this, just(defaultItem));
        }
    }

    public final ObservableConcat concatWith(Observable next) {
        if (next == null) {
            throw new NullPointerException("next is null");
        } else {
            return new ObservableConcat(this, Functions.justCallable(next));
        }
    }
}
