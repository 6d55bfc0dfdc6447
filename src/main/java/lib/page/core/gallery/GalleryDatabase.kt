package lib.page.core.gallery

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import lib.page.core.CoreApplication

/**
 * The user's background photos. The photo pickers write it as their result comes in, on the main
 * thread; the theme screen reads it in the background.
 */
@Database(entities = [GalleryPhoto::class], version = 1, exportSchema = false)
abstract class GalleryDatabase : RoomDatabase() {
    abstract fun galleryDao(): GalleryDao

    companion object {
        private var database: GalleryDatabase? = null
        private var context: Context? = null

        /** The database of the running Application, made when first asked for. */
        @JvmStatic
        @Synchronized
        fun instance(): GalleryDatabase {
            val app = CoreApplication.getAppContext()
            // Compared by identity. A different Application context builds a fresh database rather
            // than reusing the one made for the old context.
            if (context !== app) {
                // Main-thread queries are allowed because the pickers write from the main thread.
                database = Room.databaseBuilder(app, GalleryDatabase::class.java, "gallery.db")
                    .allowMainThreadQueries()
                    .build()
                context = app
            }
            return database!!
        }
    }
}
