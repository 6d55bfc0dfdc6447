package lib.page.core

/**
 * Every call builds a new wrapper; this object caches nothing.
 */
public object ClassValues {

    // Whether java.lang.ClassValue can be loaded; the result is not used further.
    private val classValueAvailable: Boolean =
        runCatching { Class.forName("java.lang.ClassValue") }.map { true }.getOrDefault(false)

    /**
     * Wraps [compute] in a [ClassValueWrapper].
     */
    public fun createClassValue(compute: (type: Class<Any?>) -> Any?): ClassValueWrapper<Any?> =
        ClassValueWrapper(compute)
}
