package lib.page.core

/** A value of a state flow as its collectors receive it, numbered in the order it came. */
typealias StateItem = IndexedValue<*>
