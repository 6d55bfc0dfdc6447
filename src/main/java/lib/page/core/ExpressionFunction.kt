package lib.page.core

/**
 * A function that DivKit expressions call by name, with typed arguments and result.
 */
abstract class ExpressionFunction {
    /**
     * The result must be of the type given by getReturnType; args arrive as getParameterTypes
     * declares them.
     */
    abstract fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any?>): Any

    abstract fun getParameterTypes(): List<FunctionArgument>

    abstract fun getName(): String

    abstract fun getReturnType(): ValueType

    /**
     * A pure function gives the same result for the same arguments.
     */
    abstract fun isPure(): Boolean
}
