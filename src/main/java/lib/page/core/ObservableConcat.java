package lib.page.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

/**
 * Emits every item of the first source and then, once it completes, every item of the source
 * that next supplies at that time.
 */
public final class ObservableConcat<T> extends io.reactivex.Observable<T> {
    private final ObservableSource<? extends T> first;
    private final Callable<? extends ObservableSource<? extends T>> next;

    public ObservableConcat(ObservableSource<? extends T> first, Callable<? extends ObservableSource<? extends T>> next) {
        this.first = first;
        this.next = next;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // defer calls next only after first completes, so the second source is chosen then. An
        // error from first ends the stream, and next is never called.
        io.reactivex.Observable.concat(first, io.reactivex.Observable.defer(next)).subscribe(observer);
    }
}
