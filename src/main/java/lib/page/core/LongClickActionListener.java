/*
 * Long-click listener that sends a fixed list of actions for a view through DivActionBinder,
 * tagged as "long_click", with the bind context captured at construction.
 */
package lib.page.core;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickActionListener implements View.OnLongClickListener {
    public final DivActionBinder actionHandler;
    public final BindContext context;
    public final View target;
    public final List actions;

    public LongClickActionListener(View view, BindContext bindContext, DivActionBinder actionDispatcher, List list) {
        this.actionHandler = actionDispatcher;
        this.context = bindContext;
        this.target = view;
        this.actions = list;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        DivActionBinder actionHandler = this.actionHandler;
        // Each check throws if its captured value is null, before any action runs.
        Intrinsics.checkNotNullParameter(actionHandler, "this$0");
        BindContext context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        View target = this.target;
        Intrinsics.checkNotNullParameter(target, "$target");
        List actions = this.actions;
        Intrinsics.checkNotNullParameter(actions, "$actions");
        actionHandler.handleActions(context, target, actions, "long_click");
        // True marks the long click as consumed, so the view performs no further long-click
        // handling such as a context menu.
        return true;
    }
}
