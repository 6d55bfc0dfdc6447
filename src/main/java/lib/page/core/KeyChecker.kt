package lib.page.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Tells whether an ad placement is switched on: its flag in Remote Config, under its key. */
class KeyChecker(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * A key with no value reads as false, Remote Config's default for booleans.
     */
    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
}
