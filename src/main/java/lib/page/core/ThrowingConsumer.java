package lib.page.core;

/**
 * RxJava's Consumer under this library's name: takes a value and may throw.
 */
public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
