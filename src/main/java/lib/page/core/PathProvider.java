package lib.page.core;

import android.graphics.Path;

/** A content that gives its outline as a path. */
public interface PathProvider {
    Path getPath();
}
