/*
 * Routes view scroll changes by kind. Kind 0 forwards each event to a static handler on the
 * category activity target. Any other kind treats the target as a list of text views to fade out
 * on horizontal scrolling.
 */
package lib.page.core;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.melsara.category.CategoryActivity;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int kind;
    public final Object target;

    public ScrollChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.kind) {
            case 0:
                CategoryActivity.onScrollChange((CategoryActivity) this.target, v, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                List<TextView> countTextList = (List) this.target;
                Intrinsics.checkNotNullParameter(countTextList, "$countTextList");
                // Only horizontal movement counts; for example, scrollX going from 40 to 40 while
                // scrollY changes animates nothing.
                if (scrollX != oldScrollX) {
                    for (TextView textView : countTextList) {
                        // A new 200 ms animator is made per view per event. The view is forced
                        // VISIBLE first and stays VISIBLE but fully transparent when the fade
                        // ends.
                        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
                        Intrinsics.checkNotNullExpressionValue(fadeOut, "ofFloat(it, View.ALPHA, 1f, 0f).setDuration(200)");
                        textView.setVisibility(View.VISIBLE);
                        fadeOut.start();
                    }
                    return;
                }
                return;
        }
    }
}
