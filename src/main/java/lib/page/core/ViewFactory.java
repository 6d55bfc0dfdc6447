package lib.page.core;

import android.view.View;

import com.yandex.div.core.view2.divs.widgets.DivGridLayout;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFactory implements ViewProvider {
    public final int kind;
    public final WidgetCreator host;

    public ViewFactory(WidgetCreator host, int potKey) {
        this.kind = potKey;
        this.host = host;
    }

    @Override
    public final View createView() {
        int i = this.kind;
        WidgetCreator host = this.host;
        // Kind 0 builds a slider view and any other kind builds a grid layout. Each call makes a
        // new view on the host's context.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return new DivSliderView(host.context);
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return new DivGridLayout(host.context);
        }
    }
}
