package lib.page.core

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class BooleanConstant(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val builtIns = module.builtIns
        // A missing boolean built-in is thrown as a NullPointerException, so null is never
        // returned.
        return builtIns.getPrimitiveKotlinType(PrimitiveType.BOOLEAN) ?: run {
            throw NullPointerException()
        }
    }
}
