/*
 * One click listener is shared by several views and screens. The kind, fixed at construction,
 * picks which static handler gets the stored target and the clicked view. The target must be of
 * the type that the kind expects, or the cast fails on click. Kinds 0 to 9 each map to one
 * handler, and any other kind goes to the closeable container handler. Kind 8 is handled here: it
 * checks the input of an off-for-alarm dialog, saves its settings and then tells the dialog's
 * listener.
 */
package lib.page.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.kakao.adfit.ads.media.MediaAdView;
import com.kakao.adfit.common.inappbrowser.widget.IABNavigationBar;
import com.yandex.div.internal.widget.SelectView;

import lib.page.core.util.CameraPreviewActivity;
import lib.page.core.weather.WeatherActivity;

import net.melsara.dialog.DialogDefaultButton;
import net.melsara.setting.SettingActivity;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.CloseableContainer;

public final class CheckClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 9, including a negative one, reaches
     * the default branch.
     */
    public final int kind;

    /**
     * Passed to the chosen handler after a cast to the type that the kind expects, so a mismatched
     * target throws ClassCastException on click, not at construction.
     */
    public final Object target;

    public CheckClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                com.inmobi.media.m7.a((com.inmobi.media.m7) this.target, view);
                return;
            }
            case 1: {
                MediaAdView.h((MediaAdView) this.target, view);
                return;
            }
            case 2: {
                IABNavigationBar.o((IABNavigationBar) this.target, view);
                return;
            }
            case 3: {
                SelectView.a((SelectView) this.target, view);
                return;
            }
            case 4: {
                CameraPreviewActivity.onViewClick((CameraPreviewActivity) this.target, view);
                return;
            }
            case 5: {
                WeatherActivity.onViewClick((WeatherActivity) this.target, view);
                return;
            }
            case 6: {
                DialogDefaultButton.onViewClick((DialogDefaultButton) this.target, view);
                return;
            }
            case 7: {
                SettingActivity.onAppInfoClick((SettingActivity) this.target, view);
                return;
            }
            case 8: {
                final DialogOffForAlarm dialog = (DialogOffForAlarm) this.target;
                // On invalid input an error toast is shown and the method returns at once, so the
                // dialog stays open and nothing is saved.
                if (!dialog.isInputValid()) {
                    Toast.makeText(CoreApplication.getAppContext(), net.melsara.R.string.error_invaild_time, Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is dismissed before saving, and its views are still read below.
                dialog.dismiss();
                final CompoundButton checkAlarm = dialog.checkAlarm;
                final boolean checked = checkAlarm.isChecked();
                final AppState.Prefs store = AppState.prefs;
                // The checkbox state is always persisted and mirrored into the app's state,
                // whatever the times are.
                store.store.putBoolean("key_off_for_alarm", checked);
                AppState.setOffForAlarm(checked);
                final EditText editStartTime = dialog.editStartTime;
                final String startTime = editStartTime.getText().toString();
                final EditText editEndTime = dialog.editEndTime;
                final String endTime = editEndTime.getText().toString();
                // The interval is saved only when both times pass the format and range checks.
                // Otherwise the stored interval is left as it was, though the checkbox state above
                // has already been saved.
                if (DialogOffForAlarm.isTimeFormat(startTime) && DialogOffForAlarm.isTimeInRange(startTime)
                        && DialogOffForAlarm.isTimeFormat(endTime) && DialogOffForAlarm.isTimeInRange(endTime)) {
                    final StringBuffer sb = new StringBuffer();
                    sb.append(startTime);
                    sb.append("~");
                    sb.append(endTime);
                    // A start S and an end E are joined as "S~E", so both times are kept under a
                    // single key as one string.
                    final String interval = sb.toString();
                    store.store.putString("key_off_for_alarm_time_interval", interval);
                    AppState.setOffForAlarmInterval(interval);
                }
                final DialogOffForAlarm.Listener listener = dialog.listener;
                // The listener is optional. Without one, the values are still saved and the click
                // simply ends.
                if (listener != null) {
                    listener.onSaved();
                    return;
                }
                return;
            }
            case 9: {
                MRAIDView.b((MRAIDView) this.target, view);
                return;
            }
            // Every kind not listed above ends here, including negative values.
            default: {
                CloseableContainer.a((CloseableContainer) this.target, view);
            }
        }
    }
}
