package lib.page.core;

import com.mobwith.imgmodule.load.Key;

/**
 * Receives notifications when an engine job completes or is cancelled.
 */
public interface EngineJobListener {
    void onEngineJobComplete(
            com.mobwith.imgmodule.load.engine.e<?> engineJob, Key key,
            com.mobwith.imgmodule.load.engine.f<?> resource);

    /**
     * Cancellation passes only the job and key, with no resource.
     */
    void onEngineJobCancelled(com.mobwith.imgmodule.load.engine.e<?> engineJob, Key key);
}
