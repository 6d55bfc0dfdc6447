package lib.page.core;

import java.util.regex.Pattern;

/**
 * Tells whether a thread's frames run through the Taboola SDK, so that a stall is worth reporting.
 */
public final class StackTraceFilter {
    private static final Pattern SDK = Pattern.compile("taboola", Pattern.CASE_INSENSITIVE);

    public static boolean matches(String frames) {
        // find matches the word anywhere, in any case, not the whole text.
        return SDK.matcher(frames).find();
    }
}
