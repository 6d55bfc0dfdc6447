package lib.page.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VideoCandidateSelector extends MediaFileSelector {
    public static final List VIDEO_MIME_TYPES = Arrays.asList("video/mp4", "video/3gpp");

    public VideoCandidateSelector(Context context, com.tappx.a.o1 o1Var) {
        super(context, o1Var);
    }

    public final void selectCandidates(com.tappx.a.qa qaVar, ArrayList arrayList, int i) {
        // Works on a copy, so the caller's list is left as it was.
        ArrayList arrayList2 = new ArrayList(arrayList);
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        // At most three picks, fewer if the copy runs empty. A null pick still uses up one of the
        // three.
        int min = Math.min(arrayList2.size(), 3);
        while (true) {
            int i2 = min - 1;
            if (min <= 0 || arrayList2.isEmpty()) {
                break;
            }
            com.tappx.a.g9 e = pickCandidate(arrayList2, i, true);
            if (e != null) {
                arrayList3.add(e);
            }
            min = i2;
        }
        // Only types 1 and 2 deliver the result; any other value discards it.
        if (i == 1) {
            qaVar.n(arrayList3);
        } else if (i == 2) {
            qaVar.o(arrayList3);
        }
    }
}
