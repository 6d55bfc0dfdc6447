package com.mobwith.imgmodule.load;

/**
 * Stand-in for the cache key type of the Mobwith ad SDK's image module (an ad service, not
 * served). EngineJobListener names it; nothing calls into it.
 */
public interface Key {
}
