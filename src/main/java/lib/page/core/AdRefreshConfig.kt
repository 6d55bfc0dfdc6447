package lib.page.core

/** The app's ad config JSON in Remote Config: whether full-screen ads load, and their refresh time. */
class AdRefreshConfig(val refreshTime: Int?, val isEnabled: Boolean) {
    /**
     * refreshTime prints as null when the config gives none.
     */
    override fun toString() = "AdRefreshConfig(refreshTime=$refreshTime, isEnabled=$isEnabled)"
}
