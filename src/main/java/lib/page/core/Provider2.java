package lib.page.core;

/**
 * Supplies a T on each get call. Whether the value is cached is up to the implementation.
 */
public interface Provider2<T> {
    T get();
}
