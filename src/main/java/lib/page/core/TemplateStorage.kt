package lib.page.core

/**
 * Where DivKit templates are kept; what goes wrong there is told to errorReporter.
 */
class TemplateStorage(val errorReporter: ErrorReporter) {
    /**
     * A fun interface, so a lambda can serve as the reporter.
     */
    fun interface ErrorReporter {
        fun onError(error: Throwable)
    }
}
