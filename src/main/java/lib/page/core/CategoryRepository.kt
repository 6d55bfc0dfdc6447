package lib.page.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.melsara.room.model.Category

class CategoryRepository(private val database: AppDatabase) {
    /** The categories as stored; init has no effect, since they are read in when the database is made. */
    fun fetchCategories(init: Boolean): Flow<List<Category>> = flow { emit(database.getDao().getCategories()) }

    /**
     * Each collection queries the database again and emits a single list.
     */
    fun fetchBigCategories(): Flow<List<BigCategory>?> = flow { emit(database.getDao().getBigCategories()) }
}
