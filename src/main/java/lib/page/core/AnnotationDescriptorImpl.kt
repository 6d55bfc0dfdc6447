package lib.page.core

class AnnotationDescriptorImpl(
        private val registry: BuiltIns,
        override val fqName: FqName,
        override val allValueArguments: Map<Name, ConstantValue<*>>) : AnnotationDescriptor {

    /**
     * Resolved on first use; under PUBLICATION several threads may compute it, but only one result
     * is kept.
     */
    override val type: ColorRoleType by lazy(LazyThreadSafetyMode.PUBLICATION) { registry.getBuiltInClassByFqName(fqName).defaultType }

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
