/*
 * Holds a US-ASCII charset constant and a recursive delete of a directory's contents.
 */
package lib.page.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {

    /**
     * US-ASCII: seven-bit ASCII, the Basic Latin block of the Unicode character set (ISO646-US).
     */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Deletes everything beneath directory depth-first but keeps directory itself; the first entry
     * that cannot be deleted stops the walk with an IOException, leaving later entries in place.
     */
    public static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
