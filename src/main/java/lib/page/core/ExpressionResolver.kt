package lib.page.core

/**
 * Resolves the expressions of one card and holds the card's variables by name.
 */
class ExpressionResolver {
    /**
     * Values by variable name, kept as strings whatever their type.
     */
    val variables = HashMap<String, String>()
}
