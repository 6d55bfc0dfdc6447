/*
 * Holds a source, its config and primary and secondary flags. The short constructor leaves config
 * null and secondary false.
 */
package lib.page.core

internal class ResultState(
    val source: SourceType?,
    val sourceConfig: SourceConfig?,
    val hasPrimary: Boolean,
    val hasSecondary: Boolean
) {
    constructor(source: SourceType?, hasDefaultSource: Boolean) : this(source, null, hasDefaultSource, false)

    companion object {
        @JvmField
        val EMPTY = ResultState(null, false)
    }
}
