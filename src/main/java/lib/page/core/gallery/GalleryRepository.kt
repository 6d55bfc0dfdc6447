package lib.page.core.gallery

/**
 * The user's background photos. They are kept in GalleryDatabase, which the theme screen's view
 * model reads and the photo pickers write.
 */
class GalleryRepository
