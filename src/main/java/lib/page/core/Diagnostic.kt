package lib.page.core

/** Something the compiler reports about a declaration: what it is about, and its report step. */
interface Diagnostic {
    fun describe(): String

    /**
     * The report step itself, kept apart from the text of describe.
     */
    fun report()
}
