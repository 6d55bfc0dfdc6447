/*
 * Picks up to three media files from a candidate list and passes them to a listener method chosen
 * by kind. It works on a copy, so the caller's list is left as it was. Each attempt calls the
 * inherited pickCandidate on the remaining list, and a null result adds nothing but still uses up
 * an attempt.
 */
package lib.page.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VideoCandidateSelector extends MediaFileSelector {
    public static final List VIDEO_MIME_TYPES = Arrays.asList("video/mp4", "video/3gpp");

    public VideoCandidateSelector(Context context, com.tappx.a.o1 settings) {
        super(context, settings);
    }

    public final void selectCandidates(com.tappx.a.qa listener, ArrayList candidates, int kind) {
        ArrayList remaining = new ArrayList(candidates);
        ArrayList picked = new ArrayList(candidates.size());
        // The attempt count is capped at three. Example: five candidates allow three attempts, and
        // two candidates allow two.
        int min = Math.min(remaining.size(), 3);
        while (true) {
            int i2 = min - 1;
            // Stops early once the remaining copy is empty, even if attempts are left.
            if (min <= 0 || remaining.isEmpty()) {
                break;
            }
            com.tappx.a.g9 file = pickCandidate(remaining, kind, true);
            if (file != null) {
                picked.add(file);
            }
            min = i2;
        }
        // Kind 1 goes to n and kind 2 to o; any other kind delivers nothing, even after picking.
        if (kind == 1) {
            listener.n(picked);
        } else if (kind == 2) {
            listener.o(picked);
        }
    }
}
