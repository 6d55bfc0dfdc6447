/*
 * Decides whether the fragment getContext fix is on by reading the Boolean set bound to FlagSource
 * through EntryPointAccessor: an empty set gives true, and a single element gives its own value.
 */
package lib.page.core;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class ContextFixFlags {

    public interface FlagSource {
        ImmutableSet values();
    }

    public static boolean isGetContextFixEnabled(Context context) {
        Set<Boolean> flags =
                EntryPointAccessor.get(context, FlagSource.class).values();
        // A set holding two or more values fails this check before any value is read.
        Checks.checkState(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no binding present the flag defaults to true.
        return flags.isEmpty() ? true : flags.iterator().next();
    }
}
