package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Where the main screen stands in a category: the content index, or the index in a random run. */
@Entity(tableName = "bookmark")
data class Bookmark(
    @PrimaryKey val categoryId: Int?,
    val contentIndex: Int,
    val randomIndex: Int,
    val contentId: String,
)
