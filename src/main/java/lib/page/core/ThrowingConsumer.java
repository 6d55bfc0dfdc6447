package lib.page.core;

/**
 * RxJava's Consumer under this library's name: takes a value and may throw.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
