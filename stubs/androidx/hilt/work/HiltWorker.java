package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for AndroidX Hilt's worker annotation (androidx.hilt:hilt-work, not served here): it
 * marks a worker that the app's worker factory builds; no processor reads it.
 */
@Target(ElementType.TYPE)
public @interface HiltWorker {
}
