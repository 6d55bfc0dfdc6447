package lib.page.core

class BooleanConstant(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun resolveType(module: ModuleDescriptor): ColorRoleType {
        val builtIns = module.getBuiltIns()
        // A missing boolean built-in is reported and then thrown as a NullPointerException, so
        // null is never returned.
        return builtIns.findType(PrimitiveType.BOOLEAN) ?: run {
            BuiltIns.reportNull(63)
            throw NullPointerException()
        }
    }
}
