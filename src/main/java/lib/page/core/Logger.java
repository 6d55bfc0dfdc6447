package lib.page.core;

/**
 * The logger that ImageParserContext creates when its class loads.
 */
public class Logger {
    public Logger() {
    }
}
