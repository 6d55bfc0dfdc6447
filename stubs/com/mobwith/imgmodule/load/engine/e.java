package com.mobwith.imgmodule.load.engine;

/**
 * Stand-in for the engine job type of the Mobwith ad SDK's image module (an ad service, not
 * served), under the SDK's obfuscated name. EngineJobListener names it; nothing calls into it.
 */
public class e<R> {
}
