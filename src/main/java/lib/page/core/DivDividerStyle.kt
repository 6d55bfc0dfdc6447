package lib.page.core

/**
 * How a container draws the dividers between its items.
 */
class DivDividerStyle(val stroke: StrokeValue?)
