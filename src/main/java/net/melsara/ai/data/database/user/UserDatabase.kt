/*
 * Builds the Room database file ai_user.db over the two entities. When the file is first created,
 * a callback fills typed_style with one row per counselor id, so style lists have rows without any
 * other insert.
 */
package net.melsara.ai.data.database.user

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import net.melsara.ai.data.database.user.entity.TypedStyleEntity
import net.melsara.ai.data.model.TypedStyle

/** The AI counsel's own database: the questions asked and the counselor styles offered. */
@Database(entities = [QuestionUserContent::class, TypedStyleEntity::class], version = 1, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {
    /**
     * The only way in: every query in UserDao runs against this database.
     */
    abstract fun getDao(): UserDao

    companion object {
        fun create(context: Context): UserDatabase =
            Room.databaseBuilder(context, UserDatabase::class.java, "ai_user.db")
                .addCallback(object : Callback() {
                    // Room calls this only when the database file is first created, so the seeding
                    // runs once per install and never on later opens.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // Each id's position is its index in ORDER: id 1 gets position 0, and id 8
                        // gets position 7.
                        TypedStyle.ORDER.forEachIndexed { position, id ->
                            db.execSQL("INSERT INTO typed_style (id, position) VALUES (?, ?)", arrayOf<Any>(id, position))
                        }
                    }
                })
                .build()
    }
}
