/*
 * Bridges a one-argument callback to a long-click listener and returns the callback's result as
 * the consumed flag.
 */
package lib.page.core;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final OneArgCallback function;

    public LongClickAdapter(OneArgCallback action) {
        this.function = action;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        OneArgCallback function = this.function;
        // A null callback throws here, and a null or non-Boolean result throws when it is cast and
        // unboxed.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(view)).booleanValue();
    }
}
