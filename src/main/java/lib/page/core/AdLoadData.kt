package lib.page.core

import com.google.android.gms.ads.ResponseInfo

/** What a loaded ad reports: its placement's age and tier, and the network's answer if it gave one. */
class AdLoadData(val age: Int, val tier: Int, val responseInfo: ResponseInfo?) {
    /**
     * For ads with no placement age, the age is 0.
     */
    constructor(tier: Int, responseInfo: ResponseInfo?) : this(0, tier, responseInfo)
}
