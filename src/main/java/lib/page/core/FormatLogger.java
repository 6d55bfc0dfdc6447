package lib.page.core;

/**
 * Declares four logging methods, each taking a format string plus variable arguments.
 */
public interface FormatLogger {
    void d(String format, Object... args);

    void i(String format, Object... args);

    void w(String format, Object... args);

    void e(String format, Object... args);
}
