/*
 * Holds an attribute array that starts as the shared empty instance, cast to the element type.
 */
package lib.page.core

internal abstract class AttributeOwnerMap<K, T> : AttributeOwnerBase<K, T>() {
    @Suppress("UNCHECKED_CAST")
    private var attributes: AttributeArray<T> = EmptyAttributeArray.INSTANCE as AttributeArray<T>

    final override fun getAttributes(): AttributeArray<T> = attributes
}
