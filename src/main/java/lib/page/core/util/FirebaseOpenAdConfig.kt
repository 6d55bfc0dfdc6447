package lib.page.core.util

/**
 * The app's open-ad JSON in Remote Config: the keyset of each action's full-screen native ad, and
 * the place whose weather the weather screen shows when it can't locate the user.
 */
class FirebaseOpenAdConfig(
    val interstitionNativeAd: MultiUnit?,
    val weatherSampleLat: Double,
    val weatherSampleLon: Double,
) {
    /**
     * The keysets by action. The map itself may be null.
     */
    class MultiUnit(val keyset: HashMap<String, KeysetModel>?)

    /** One ad to try: the network that serves it, its size, and the keys it is asked for with. */
    class KeysetModel(val network: String?, val adSize: String?, val keySet: Map<String, Any?>)
}
