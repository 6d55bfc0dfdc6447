package lib.page.core

/** One of the user's background photos, with the label shown on its thumbnail, if any. */
data class GalleryItem(val uri: String, val label: String? = null)
