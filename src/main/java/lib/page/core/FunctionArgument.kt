/*
 * One declared ExpressionFunction parameter: its value type and whether it is variadic.
 */
package lib.page.core

data class FunctionArgument(val type: ValueType, val isVariadic: Boolean)
