package lib.page.core

/**
 * The expression a function is called from; the functions here need nothing from it.
 */
open class ExpressionContext
