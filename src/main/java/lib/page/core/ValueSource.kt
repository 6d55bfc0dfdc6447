package lib.page.core

/** A source of values of type T; it declares nothing itself. */
interface ValueSource<T>
