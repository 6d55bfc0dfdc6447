package lib.page.core

/** Owns an array of attributes of type [T], each stored under a key type [K]. */
internal abstract class AttributeOwnerBase<K, T> {
    /**
     * Each owner supplies its own array; this base holds none itself.
     */
    abstract fun getAttributes(): AttributeArray<T>
}
