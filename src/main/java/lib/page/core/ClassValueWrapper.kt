package lib.page.core

/** Computes a value once for each class, kept with the class by [ClassValue]. */
class ClassValueWrapper<V>(private val compute: (type: Class<Any?>) -> V) : ClassValue<V>() {
    /**
     * ClassValue may call this more than once at a time, but keeps one result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): V = compute(type as Class<Any?>)
}
