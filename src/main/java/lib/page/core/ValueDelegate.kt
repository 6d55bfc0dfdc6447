package lib.page.core

import kotlin.properties.ReadOnlyProperty as ReadOnlyDelegate
import kotlin.reflect.KProperty

/**
 * A property delegate that reads and writes a value of type [V] for an owner of type [T].
 */
public interface ValueDelegate<T, V> : ReadOnlyDelegate<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * Adds a setter to the read-only delegate, so it can back a var property.
     */
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
