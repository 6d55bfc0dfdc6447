/*
 * Static one-call wrappers around framework APIs that exist only from API level 26, so callers
 * must check the SDK version before reaching them.
 */
package lib.page.core;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

public final class AndroidViewHelpers {
    public static float blueComponent(Color color) {
        // Index 2 is the third component of the color's model, which is blue only when that model
        // is RGB.
        return color.getComponent(2);
    }

    public static void setViewFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void seekToPosition(MediaPlayer mediaPlayer, long position) {
        // Position is in milliseconds, and SEEK_CLOSEST lands on the nearest frame even when that
        // is not a sync frame.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }

    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }
}
