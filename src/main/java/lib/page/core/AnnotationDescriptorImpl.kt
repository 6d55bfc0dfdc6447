/*
 * Describes an annotation by its fully qualified name and constant arguments, with no source
 * element.
 */
package lib.page.core

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class AnnotationDescriptorImpl(
        private val registry: BuiltIns,
        override val fqName: FqName,
        override val allValueArguments: Map<Name, ConstantValue<*>>) : AnnotationDescriptor {

    /**
     * Resolved on first access from the registry's built-in class for fqName; PUBLICATION mode
     * lets racing threads compute it, but the first stored result is kept.
     */
    override val type: KotlinType by lazy(LazyThreadSafetyMode.PUBLICATION) { registry.getBuiltInClassByFqName(fqName).defaultType }

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
