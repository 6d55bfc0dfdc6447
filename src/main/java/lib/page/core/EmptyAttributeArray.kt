package lib.page.core

/** The attributes of an owner that has none yet; one instance serves every owner. */
class EmptyAttributeArray private constructor() : AttributeArray<Any?> {
    companion object {
        /**
         * Holds no state; the private constructor allows no instance other than this one.
         */
        @JvmField
        val INSTANCE = EmptyAttributeArray()
    }
}
