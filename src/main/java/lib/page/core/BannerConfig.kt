package lib.page.core

import com.google.gson.annotations.SerializedName

/** The settings screen's banner, as Remote Config's "<flavour>_banner" JSON gives it. */
class BannerConfig(
    @SerializedName("is_show_banner") val isShowBanner: Boolean = false,
    @SerializedName("banner_text") val bannerText: String = "",
    @SerializedName("banner_url") val bannerUrl: String = "",
    @SerializedName("banner_img") val bannerImg: String = "",
)
