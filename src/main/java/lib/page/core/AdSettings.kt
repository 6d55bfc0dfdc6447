package lib.page.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the providers of one ad slot read (their Remote Config values and the key checker) and
 * whom they tell how a load ended.
 */
abstract class AdSettings(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * Built on the same Remote Config instance that getValue reads.
     */
    val keyChecker = KeyChecker(remoteConfig)

    /** The Remote Config value of key, or null when it has none. */
    fun getValue(key: String): String? = remoteConfig.getString(key).ifEmpty { null }

    /**
     * A provider reports a finished load here with its data, or a failed one through onFailed with
     * the error text.
     */
    abstract fun onLoaded(provider: BaseAdProvider, data: AdLoadData)

    abstract fun onFailed(provider: BaseAdProvider, error: String)
}
