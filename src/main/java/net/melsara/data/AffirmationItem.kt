package net.melsara.data

import net.melsara.room.model.Content

/**
 * One row of the my-affirmations lists: the user's own content (userContent), or a content of the
 * app (content) with what the user did with it (tagInfo for a favourite or a dismissal, history for
 * a reading). title is the category's name, when the row shows one.
 */
data class AffirmationItem(
    val title: String?,
    val content: Content? = null,
    val userContent: UserContent? = null,
    val tagInfo: TagInfo? = null,
    val history: History? = null,
) {
    /** A favourite (favorite true) or a dismissal (visible false); type 1 affirmation, 2 quote. */
    data class TagInfo(val type: Int, val visible: Boolean?, val favorite: Boolean?, val timestamp: Long?)

    /** A content the user read; type 1 affirmation, 2 quote. */
    data class History(val type: Int?, val timestamp: Long)

    /** The user's own content, kept under one of the my-list category codes. */
    data class UserContent(
        val id: String,
        val categoryCode: Int,
        val text: String?,
        val subTitle: String?,
        val createdAt: Long,
        val image1: String? = null,
        val image2: String? = null,
        val image3: String? = null,
        val image4: String? = null,
        val image5: String? = null,
    )
}
