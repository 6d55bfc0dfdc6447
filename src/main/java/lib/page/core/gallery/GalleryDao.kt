/*
 * Room access to the gallery table: read all rows, count them, insert a batch, or clear it.
 */
package lib.page.core.gallery

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GalleryDao {
    @Query("SELECT * FROM gallery")
    fun getAll(): List<GalleryPhoto>

    @Query("SELECT COUNT(*) FROM gallery")
    fun getSize(): Int

    /**
     * Rows whose uri primary key already exists are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(photos: List<GalleryPhoto>)

    @Query("DELETE FROM gallery")
    fun deleteAll()
}
