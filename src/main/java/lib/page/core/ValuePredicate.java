package lib.page.core;

/**
 * RxJava's Predicate under this library's name: a test that may throw.
 */
public interface ValuePredicate<T> {
    /**
     * May throw checked exceptions, so callers must catch them or pass them on.
     */
    boolean test(T t) throws Exception;
}
