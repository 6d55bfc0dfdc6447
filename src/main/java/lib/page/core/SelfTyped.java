package lib.page.core;

/** A type that names itself as T; it declares nothing itself. */
public interface SelfTyped<T> {
}
