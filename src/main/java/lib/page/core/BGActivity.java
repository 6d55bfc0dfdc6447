package lib.page.core;

import android.app.Activity;

/**
 * An activity that runs work it scheduled for later; DispatchingRunnable runs it.
 */
public class BGActivity extends Activity {
    public Runnable scheduled;

    /** Runs the scheduled work once; with none scheduled it does nothing. */
    public static void runScheduled(BGActivity activity) {
        Runnable work = activity.scheduled;
        // The field is cleared before the work runs, so work that schedules itself again is kept,
        // and a second call does not repeat it.
        activity.scheduled = null;
        if (work != null) {
            work.run();
        }
    }
}
