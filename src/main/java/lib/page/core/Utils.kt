package lib.page.core

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability

object Utils {
    /** An ABI stability is the ordinal of one of the compiler's [DeserializedContainerAbiStability] values. */
    fun requireValid(abiStability: Int, name: String) {
        // A value out of range, negative ones included, throws IllegalArgumentException naming the
        // field.
        require(abiStability in DeserializedContainerAbiStability.values().indices) { "Invalid $name: $abiStability" }
    }
}
