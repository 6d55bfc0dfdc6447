/*
 * Callback that decides, through finish, whether and where to show a tooltip popup. It gives up
 * when the failure flag is set, the tooltip was dismissed, the anchor left its window or the
 * restrictor refuses. Otherwise it sizes and places the popup at once if the tooltip view is laid
 * out, or hands placement to a layout listener. In both cases it then adds an accessibility action
 * where needed, shows the popup and, for a non-zero duration, schedules a hide on the owner's main
 * handler.
 */
package lib.page.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;

import com.yandex.div.core.view2.Div2View;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipShowCallback implements Preloader.Callback {

    /**
     * Shared tooltip state; its dismissed flag stops the show before anything is displayed.
     */
    public final TooltipData tooltipData;

    public final View anchor;

    public final TooltipController owner;

    public final Div2View div2View;

    public final TooltipConfig divTooltip;

    public final View tooltipView;

    public final TooltipPopupWindow popup;

    public final ExpressionResolver resolver;

    public final BindContext context;

    public final DivNode div;

    public TooltipShowCallback(TooltipData tooltipData, View anchor, TooltipController owner, Div2View div2View, TooltipConfig divTooltip, boolean unusedFlag, View tooltipView, TooltipPopupWindow popup, ExpressionResolver resolver, BindContext context, DivNode div) {
        this.tooltipData = tooltipData;
        this.anchor = anchor;
        this.owner = owner;
        this.div2View = div2View;
        this.divTooltip = divTooltip;
        this.tooltipView = tooltipView;
        this.popup = popup;
        this.resolver = resolver;
        this.context = context;
        this.div = div;
    }

    @Override
    public final void finish(boolean failed) {
        // Each captured value is checked for null up front, so a missing one fails here before any
        // view is touched.
        TooltipData tooltipData = TooltipShowCallback.this.tooltipData;
        View anchor = TooltipShowCallback.this.anchor;
        Intrinsics.checkNotNullParameter(anchor, "$anchor");
        TooltipController owner = TooltipShowCallback.this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Div2View div2View = TooltipShowCallback.this.div2View;
        Intrinsics.checkNotNullParameter(div2View, "$div2View");
        TooltipConfig divTooltip = TooltipShowCallback.this.divTooltip;
        Intrinsics.checkNotNullParameter(divTooltip, "$divTooltip");
        View tooltipView = TooltipShowCallback.this.tooltipView;
        Intrinsics.checkNotNullParameter(tooltipView, "$tooltipView");
        TooltipPopupWindow popup = TooltipShowCallback.this.popup;
        Intrinsics.checkNotNullParameter(popup, "$popup");
        ExpressionResolver resolver = TooltipShowCallback.this.resolver;
        Intrinsics.checkNotNullParameter(resolver, "$resolver");
        BindContext tooltipContext = TooltipShowCallback.this.context;
        Intrinsics.checkNotNullParameter(tooltipContext, "$context");
        DivNode div = TooltipShowCallback.this.div;
        Intrinsics.checkNotNullParameter(div, "$div");
        // Any of these four conditions ends the call with nothing shown and no hide scheduled.
        if (failed || tooltipData.dismissed || !anchor.isAttachedToWindow() || !owner.tooltipRestrictor.canShowTooltip(anchor, divTooltip)) return;
        // A view not yet measured has no width or height to use, so placement is handed to a
        // layout change listener; the code after this if-else still runs in both branches.
        if (!ViewCompat.isLaidOut(tooltipView) || tooltipView.isLayoutRequested()) {
            TooltipLayoutListener layoutListener = new TooltipLayoutListener(div2View, tooltipView, anchor, divTooltip, resolver, owner, popup, tooltipContext, div);
            tooltipView.addOnLayoutChangeListener(layoutListener);
        } else {
            Rect rect = new Rect();
            div2View.getWindowVisibleDisplayFrame(rect);
            Point point = TooltipPositions.calcPopupLocation(tooltipView, anchor, divTooltip, resolver);
            // Width and height are capped by the right and bottom edges of the visible frame; for
            // example, a 1200 px wide view in a frame whose right edge is 1080 gets width 1080.
            int right = Math.min(tooltipView.getWidth(), rect.right);
            int bottom = Math.min(tooltipView.getHeight(), rect.bottom);
            if (right < tooltipView.getWidth()) {
                // A cap is not fatal: it is added to the error collector for this view's data tag,
                // observers are notified, and the popup keeps the reduced size.
                ErrorCollectors errorCollector = owner.errorCollectors;
                ErrorCollector tag = errorCollector.getOrCreate(div2View.getDataTag(), div2View.getDivData());
                Throwable throwable = new Throwable("Tooltip width > screen size, width was changed");
                tag.errors.add(throwable);
                tag.notifyObservers();
            }
            if (bottom < tooltipView.getHeight()) {
                ErrorCollectors errorCollector2 = owner.errorCollectors;
                ErrorCollector tag2 = errorCollector2.getOrCreate(div2View.getDataTag(), div2View.getDivData());
                Throwable throwable = new Throwable("Tooltip height > screen size, height was changed");
                tag2.errors.add(throwable);
                tag2.notifyObservers();
            }
            popup.update(point.x, point.y, right, bottom);
            VisibilityActionTracker tracker = owner.visibilityActionTracker;
            Div2View div2View1 = tooltipContext.divView;
            ExpressionResolver expressionResolver = tooltipContext.resolver;
            VisibilityActionTracker.trackVisibilityActions(tracker, div2View1, expressionResolver, null, div);
            VisibilityActionTracker.trackVisibilityActions(tracker, div2View1, expressionResolver, tooltipView, div);
        }
        // TooltipPreDrawAction runs once, just before the tooltip view's next draw; the returned
        // listener is only checked for null.
        if (owner.accessibilityStateProvider.isAccessibilityEnabled(tooltipView.getContext())) {
            View view = tooltipView;
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(view, new TooltipPreDrawAction(view, owner)), "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
        }
        popup.showAtLocation(anchor, 0, 0, 0);
        Expression<Long> duration = divTooltip.duration;
        // A duration of 0 leaves the tooltip up until something else hides it; any other value is
        // a delay in milliseconds before TooltipHideAction runs, so 3000 hides it after three
        // seconds.
        if (duration.evaluate(resolver).longValue() != 0) {
            Handler handler = owner.mainHandler;
            long longValue = duration.evaluate(resolver).longValue();
            handler.postDelayed(new TooltipHideAction(owner, divTooltip, div2View), longValue);
        }
    }
}
