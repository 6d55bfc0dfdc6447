package lib.page.core.util

/** The app's open-ad JSON in Remote Config: the keyset of each action's full-screen native ad. */
class FirebaseOpenAdConfig(val interstitionNativeAd: MultiUnit?) {
    class MultiUnit(val keyset: HashMap<String, KeysetModel>?)

    /** One ad to try: the network that serves it, its size, and the keys it is asked for with. */
    class KeysetModel(val network: String?, val adSize: String?, val keySet: Map<String, Any?>)
}
