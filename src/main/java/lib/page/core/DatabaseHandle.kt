package lib.page.core

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

/**
 * The storage database that statements run on.
 */
class DatabaseHandle(private val database: SQLiteDatabase) {
    /**
     * Each call compiles a fresh statement on the wrapped database; closing it is left to the
     * caller.
     */
    fun compileStatement(sql: String): SQLiteStatement = database.compileStatement(sql)
}
