package lib.page.core;

/**
 * Reports the SDK details once, when made. Taboola's servers are not here, so the report goes to
 * the log.
 */
public final class SdkDetailsReporter {
    public SdkDetailsReporter(SdkDetails details) {
        // A null package or version shows up as the text "null".
        Logger.debug("SdkDetailsReporter", "SDK runs in " + details.appPackage + " " + details.appVersion);
    }
}
