package lib.page.core

/**
 * One div of a card, such as the content of a tooltip.
 */
open class DivNode
