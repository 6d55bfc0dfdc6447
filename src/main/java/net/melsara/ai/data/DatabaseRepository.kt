package net.melsara.ai.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.melsara.ai.data.database.user.UserDatabase
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import net.melsara.ai.data.model.TypedStyle

/** The questions the user asked, with their counsels, and the counselor styles, in the AI's database. */
class DatabaseRepository(private val context: Context, database: UserDatabase) {
    private val dao = database.getDao()

    /**
     * Emits null while no row has the id, and again on every change to the table.
     */
    fun getOneQuestionUserContentById(id: Int): Flow<QuestionUserContent?> = dao.getQuestionUserContent(id)

    fun getAllQuestionUserContents(): Flow<List<QuestionUserContent>> = dao.getAllQuestionUserContents()

    /**
     * A failing count comes back as a failed Result instead of throwing.
     */
    suspend fun getQuestionUserContentCount(): Result<Int?> = runCatching { dao.countQuestionUserContents() }

    /** Stores a new question with its counsel; the result is its id. */
    suspend fun insertQuestionUserContent(content: QuestionUserContent): Result<Int> =
        runCatching { dao.insertQuestionUserContent(content).toInt() }

    /**
     * Room matches the row by id; a content that was never stored (id 0) updates nothing.
     */
    suspend fun updateQuestionUserContent(content: QuestionUserContent): Result<Unit> =
        runCatching { dao.updateQuestionUserContent(content) }

    /**
     * Ids unknown to TypedStyle.of are dropped. The rest keep the table's position order.
     */
    fun getAllStyles(): Flow<List<TypedStyle>> =
        dao.getAllStyles().map { rows -> rows.mapNotNull { TypedStyle.of(context, it.id) } }
}
