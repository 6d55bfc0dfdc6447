package lib.page.core

/**
 * The types of DivKit expression values that the functions here take and give.
 */
enum class ValueType {
    /**
     * There are only these three types; no other value type has an entry here.
     */
    INTEGER,
    STRING,
    ARRAY
}
