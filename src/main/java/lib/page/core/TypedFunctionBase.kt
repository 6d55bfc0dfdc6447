package lib.page.core

/**
 * Base for functions that take an array and an integer argument.
 */
internal abstract class TypedFunctionBase(
    private val returnType: ValueType,
) : ExpressionFunction() {

    private val parameterTypes = listOf(FunctionArgument(ValueType.ARRAY, false), FunctionArgument(ValueType.INTEGER, false))

    override fun getParameterTypes(): List<FunctionArgument> = parameterTypes

    final override fun getReturnType(): ValueType = returnType

    /**
     * Final and always false, whatever return type the subclass passes in.
     */
    final override fun isPure(): Boolean = false
}
