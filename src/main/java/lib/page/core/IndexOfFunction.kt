/*
 * Defines the expression function "index", which takes two strings and returns, as an integer,
 * where the second first occurs in the first, matching case exactly.
 */
package lib.page.core

object IndexOfFunction : ExpressionFunction() {
    const val NAME = "index"
    @JvmField
    val PARAMETER_TYPES = listOf(FunctionArgument(ValueType.STRING, false), FunctionArgument(ValueType.STRING, false))
    @JvmField
    val RETURN_TYPE = ValueType.INTEGER
    const val IS_PURE = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any?>
    ): Any {
        val text = args[0] as String
        val part = args[1] as String
        // Returns -1 when part is absent and 0 when part is empty; for example, ("banana", "na")
        // yields 2.
        return text.indexOf(part, ignoreCase = false).toLong()
    }

    override fun getParameterTypes(): List<FunctionArgument> = PARAMETER_TYPES

    override fun getName(): String = NAME

    override fun getReturnType(): ValueType = RETURN_TYPE

    override fun isPure(): Boolean = IS_PURE
}
