package lib.page.core;

import android.view.View;
import android.widget.PopupWindow;

import com.mobwith.adapters.JsonAdapter;

import kotlin.jvm.functions.Function2;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

/**
 * Click listener that dispatches to one of several handlers depending on its kind.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * What first and second hold depends on kind. A mismatch fails with ClassCastException on
     * click.
     */
    public final Object first;
    public final Object second;

    public final int kind;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        // 0 takes a JsonAdapter and String, 1 takes a Function2 and PopupWindow, and any
        // other value takes a content info view and action.
        switch (kind) {
            case 0:
                JsonAdapter.d((JsonAdapter) first, (String) second, view);
                break;
            case 1: {
                Function2 menuItemListener = (Function2) first;
                PopupWindow window = (PopupWindow) second;
                // The listener always gets 0 and runs before the popup is dismissed.
                menuItemListener.invoke(view, 0);
                window.dismiss();
                break;
            }
            default:
                Ad.e((PNAPIContentInfoView) first, (ContentInfoIconAction) second, view);
                break;
        }
    }
}
