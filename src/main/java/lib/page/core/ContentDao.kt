/*
 * Room builds the queries behind this interface for the category, content, read_history,
 * content_history and bookmark tables. Every method but getFavoriteContents suspends, so callers
 * run them from a coroutine. getFavoriteContents instead returns a Flow, which Room emits again
 * whenever the tables it reads change. Favourites are rows of content_history joined to content on
 * contentId, so a history row whose content is gone adds nothing.
 */
package lib.page.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import net.melsara.room.model.Category
import net.melsara.room.model.Content

@Dao
interface ContentDao {
    /**
     * Returns all categories, ordered by their code.
     */
    @Query("SELECT * FROM category ORDER BY code")
    suspend fun getCategories(): List<Category>

    /**
     * `group` is quoted because it is an SQL keyword. Categories with a null group are left out,
     * and semCnt counts the categories in each group. isEmpty is always 0, and the groups follow
     * the smallest code each one holds.
     */
    @Query("SELECT `group` AS kategorie, COUNT(*) AS semCnt, 0 AS isEmpty FROM category WHERE `group` IS NOT NULL GROUP BY `group` ORDER BY MIN(code)")
    suspend fun getBigCategories(): List<BigCategory>

    /**
     * Returns one category's contents in their stored position order.
     */
    @Query("SELECT * FROM content WHERE categoryId = :categoryId ORDER BY position")
    suspend fun getContents(categoryId: Int): List<Content>

    /**
     * Returns null when no content has this id.
     */
    @Query("SELECT * FROM content WHERE id = :id")
    suspend fun getContent(id: String): Content?

    /** The user's own contents, kept under the my-list codes, the newest first. */
    @Query("SELECT * FROM content WHERE categoryId IN (:codes) ORDER BY createdAt DESC")
    suspend fun getUserContents(codes: List<Int>): List<Content>

    /**
     * REPLACE overwrites the whole row of a content that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContent(content: Content)

    /**
     * Deleting an id that is not there changes nothing.
     */
    @Query("DELETE FROM content WHERE id = :id")
    suspend fun deleteContent(id: String)

    /** The contents read, the latest first: a reading is stored anew each time. */
    @Query("SELECT * FROM read_history ORDER BY rowid DESC")
    suspend fun getReadings(): List<ReadHistory>

    /**
     * With REPLACE, a reading whose key is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReading(reading: ReadHistory)

    /**
     * Returns null when nothing has been done with the content yet.
     */
    @Query("SELECT * FROM content_history WHERE contentId = :contentId")
    suspend fun findHistory(contentId: String): ContentHistory?

    /** The favourites (favorite true) or the dismissed contents (false), the latest first: each change is stored anew. */
    @Query("SELECT * FROM content_history WHERE favorite = :favorite ORDER BY rowid DESC")
    suspend fun getHistories(favorite: Boolean): List<ContentHistory>

    /**
     * REPLACE deletes the old row for this contentId and inserts a new one with a new rowid. That
     * is why getHistories, which orders by rowid DESC, lists the latest change first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: ContentHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(bookmark: Bookmark)

    /**
     * Returns null when the category has no bookmark.
     */
    @Query("SELECT * FROM bookmark WHERE categoryId = :categoryId")
    suspend fun findBookmark(categoryId: Int): Bookmark?

    @Query("SELECT content.* FROM content JOIN content_history ON content.id = content_history.contentId WHERE content_history.favorite = 1")
    fun getFavoriteContents(): Flow<List<Content>>

    /** The favourites kept in one favourite list (1000 affirmations, 1002 quotes). */
    @Query("SELECT content.* FROM content JOIN content_history ON content.id = content_history.contentId WHERE content_history.favorite = 1 AND content_history.categoryId = :categoryId")
    suspend fun getFavorites(categoryId: Int): List<Content>

    /**
     * Counts the favourites kept in list 1000.
     */
    @Query("SELECT COUNT(*) FROM content_history WHERE favorite = 1 AND categoryId = 1000")
    suspend fun countFavorite(): Int

    /**
     * Counts the favourites kept in list 1002.
     */
    @Query("SELECT COUNT(*) FROM content_history WHERE favorite = 1 AND categoryId = 1002")
    suspend fun countQuoteFavorite(): Int

    /** The contents whose text or author holds the query, in their categories' order. */
    @Query("SELECT * FROM content WHERE instr(lower(text), lower(:query)) > 0 OR instr(lower(author), lower(:query)) > 0 ORDER BY categoryId, position")
    suspend fun searchContents(query: String): List<Content>

    /**
     * Counts one category's contents, 0 when it has none.
     */
    @Query("SELECT COUNT(*) FROM content WHERE categoryId = :categoryId")
    suspend fun countContents(categoryId: Int): Int

    /**
     * Gives the same count as countContents(1003), with the code fixed in the query.
     */
    @Query("SELECT COUNT(*) FROM content WHERE categoryId = 1003")
    suspend fun countMyQuote(): Int

    /**
     * Gives the same count as countContents(1001).
     */
    @Query("SELECT COUNT(*) FROM content WHERE categoryId = 1001")
    suspend fun countMyContent(): Int
}
