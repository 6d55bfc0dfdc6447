package lib.page.core

/** A mutable box for one value of any type, shared by a lambda and the code around it. */
typealias ValueRef = ValueHolder<Any?>
