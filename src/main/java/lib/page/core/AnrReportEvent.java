package lib.page.core;

/**
 * One saved stall report, as it is sent to Taboola's diagnostics: the stack text and the time, in
 * milliseconds, under which it was saved.
 */
public final class AnrReportEvent {
    public final String stackTrace;
    /**
     * Kept as text because it is the key of the saved map of reports.
     */
    public final String timestamp;

    public AnrReportEvent(String stackTrace, String timestamp) {
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }
}
