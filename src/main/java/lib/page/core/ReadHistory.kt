package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The last reading of a content on the main screen, at readAt; a new reading replaces it. */
@Entity(tableName = "read_history")
data class ReadHistory(
    @PrimaryKey val contentId: String,
    val readAt: Long,
)
