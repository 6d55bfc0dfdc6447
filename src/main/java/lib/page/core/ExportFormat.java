/*
 * Two export formats, JSON and ZIP, each carrying a dotted extension that toString returns, so
 * concatenation appends it directly.
 */
package lib.page.core;

import androidx.annotation.RestrictTo;

/**
 * File name extension of each format.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
