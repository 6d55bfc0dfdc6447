package lib.page.core

/** The user's side of the database: histories, bookmarks and the counts of own contents. */
class UserRepository(val database: AppDatabase) {
    suspend fun countByType(categoryCode: Int): Int = database.getDao().countContents(categoryCode)

    suspend fun updateHistory(history: ContentHistory) = database.getDao().insertHistory(history)

    /** The bookmark resumes its category; each reading also goes to the read history. */
    suspend fun updateBookmark(bookmark: Bookmark) {
        database.getDao().insertBookmark(bookmark)
        // The reading time is taken now, so every bookmark update moves the content's last
        // reading.
        database.getDao().insertReading(ReadHistory(bookmark.contentId, System.currentTimeMillis()))
    }
}
