package lib.page.core

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** An annotation as the compiler describes it: its class, type, arguments and source. */
interface AnnotationDescriptor {
    val type: KotlinType
    /**
     * The annotation class's full name, while type is its Kotlin type.
     */
    val fqName: FqName
    /**
     * Arguments keyed by parameter name, each as a compile-time constant value.
     */
    val allValueArguments: Map<Name, ConstantValue<*>>
    val source: SourceElement
}
