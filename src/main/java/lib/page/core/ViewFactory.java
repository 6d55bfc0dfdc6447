/*
 * Creates the view for one widget type on demand: kind 0 gives a DivSliderView and any other value
 * a DivGridLayout, both built on the host's context.
 */
package lib.page.core;

import android.view.View;

import com.yandex.div.core.view2.divs.widgets.DivGridLayout;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFactory implements ViewProvider {
    public final int kind;
    public final WidgetCreator host;

    public ViewFactory(WidgetCreator host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final View createView() {
        WidgetCreator host = this.host;
        switch (this.kind) {
            case 0:
                // Kotlin null check on the captured host before its context is read.
                Intrinsics.checkNotNullParameter(host, "this$0");
                return new DivSliderView(host.context);
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return new DivGridLayout(host.context);
        }
    }
}
