package lib.page.core

/**
 * What an expression is evaluated in; the functions here need nothing from it.
 */
open class EvaluationContext
