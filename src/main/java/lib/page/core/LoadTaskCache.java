package lib.page.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The composition loads still under way, by cache key; a load's listener takes its key out once it
 * has a result, so a later request starts a new load.
 */
public final class LoadTaskCache {
    /**
     * Static, so an entry lives as long as the process unless its listener removes it.
     */
    public static final Map<String, LottieTask<LottieComposition>> tasks = new HashMap<>();

    private LoadTaskCache() {
    }
}
