package lib.page.core.gallery

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A photo the user picked for the background, by its content URI. */
@Entity(tableName = "gallery")
data class GalleryPhoto(@PrimaryKey val uri: String)
