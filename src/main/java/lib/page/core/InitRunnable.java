package lib.page.core;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class InitRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public InitRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 go to the AndroidX hooks. Any other kind, including negatives, goes to the
        // InMobi call, and all of them receive the captured context.
        switch (kind) {
            case 0:
                // AppCompat's sync of the stored app locales: the app does not opt into their
                // storage, and AppCompat 1.3 keeps none, so there is nothing to sync.
                return;
            case 1:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                com.inmobi.media.t9.e(context);
                return;
        }
    }
}
