package lib.page.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the media files of a video ad: of the files in a video type that the player takes, the
 * one whose area is nearest the screen's comes first.
 */
public class MediaFileSelector {
    private final Context context;
    private final com.tappx.a.o1 settings;

    public MediaFileSelector(Context context, com.tappx.a.o1 settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * The best of candidates, or null when none is in a video type the player takes; with remove,
     * the file picked is taken out of candidates. Every kind of ad is fitted to the screen.
     */
    protected com.tappx.a.g9 pickCandidate(List candidates, int kind, boolean remove) {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // Long math is used because width times height may pass the int range. A 1080x2400 screen
        // is 2,592,000 pixels.
        long screenArea = (long) screen.widthPixels * screen.heightPixels;
        com.tappx.a.g9 best = null;
        long bestDistance = Long.MAX_VALUE;
        for (Object candidate : candidates) {
            com.tappx.a.g9 file = (com.tappx.a.g9) candidate;
            // Null entries and files of other types are skipped, and they are not removed.
            if (file == null || !VideoCandidateSelector.VIDEO_MIME_TYPES.contains(file.getMimeType())) {
                continue;
            }
            // For example, a 1280x720 file is 921,600 pixels, which is 1,670,400 away from that
            // screen.
            long distance = Math.abs((long) file.getWidth() * file.getHeight() - screenArea);
            // Strict less-than: on a tie, the earlier candidate stays.
            if (distance < bestDistance) {
                best = file;
                bestDistance = distance;
            }
        }
        if (best != null && remove) {
            // List.remove(Object) takes out only the first entry equal to best.
            candidates.remove(best);
        }
        return best;
    }
}
