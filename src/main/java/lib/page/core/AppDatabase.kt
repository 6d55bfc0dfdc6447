/*
 * Builds the Room database file melsara.db and seeds it through the builder's callback, which
 * writes the parsed asset straight into the category and content tables. getDao then reads those
 * rows back.
 */
package lib.page.core

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import net.melsara.room.model.Category
import net.melsara.room.model.Content
import org.json.JSONObject

/**
 * The app's database: categories and their contents, read in from the contents.json asset when the
 * database is first made, and what the user does with them.
 */
@Database(entities = [Category::class, Content::class, ContentHistory::class, Bookmark::class, ReadHistory::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): ContentDao

    companion object {
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "melsara.db")
                .addCallback(object : Callback() {
                    // onCreate runs only when the database file is first made, so the asset is
                    // read once and later launches keep the stored rows.
                    override fun onCreate(db: SupportSQLiteDatabase) = loadContents(context, db)
                })
                .build()

        /** Each category of the asset holds its contents; a content's position is its index there. */
        private fun loadContents(context: Context, db: SupportSQLiteDatabase) {
            val json = context.assets.open("contents.json").bufferedReader().use { it.readText() }
            val categories = JSONObject(json).getJSONArray("categories")
            for (i in 0 until categories.length()) {
                val category = categories.getJSONObject(i)
                // code, type, name, contents and each text are required: getInt, getString and
                // getJSONArray throw JSONException when one is missing.
                val code = category.getInt("code")
                // CONFLICT_REPLACE makes a repeated category code overwrite the earlier row
                // instead of failing.
                db.insert("category", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("id", code)
                    put("code", code)
                    put("groupId", category.getInt("type"))
                    put("type", category.getInt("type"))
                    // group is quoted because it is an SQL keyword; an absent or empty group is
                    // stored as null.
                    put("`group`", category.optString("group").ifEmpty { null })
                    put("name", category.getString("name"))
                })
                val contents = category.getJSONArray("contents")
                for (position in 0 until contents.length()) {
                    val content = contents.getJSONObject(position)
                    db.insert("content", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        // The id joins the category code and the index, so the third content of
                        // category 7 gets id 7-2 and position 2.
                        put("id", "$code-$position")
                        put("categoryId", code)
                        put("position", position)
                        put("text", content.getString("text"))
                        for (key in listOf("subText", "author", "image1", "image2", "image3", "image4", "image5")) {
                            // optString gives an empty string for a missing key, and ifEmpty turns
                            // that into null, so absent optional fields become SQL NULL.
                            put(key, content.optString(key).ifEmpty { null })
                        }
                    })
                }
            }
        }
    }
}
