package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * What the user did with a content: favourite true, dismissed false. categoryId is the favourite
 * list it is kept in, templateType its template (1 affirmation, 2 quote).
 */
@Entity(tableName = "content_history")
data class ContentHistory(
    @PrimaryKey val contentId: String,
    val favorite: Boolean?,
    val synched: Boolean,
    val lastSyncTimestamp: Long? = null,
    val categoryId: Int? = null,
    val templateType: Int? = null,
)
