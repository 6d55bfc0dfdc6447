/*
 * Declares the Room queries for stored counsels and counselor styles. The read queries return
 * Flows, so collectors get the current rows and then each later change. Writes and the count are
 * suspend calls.
 */
package net.melsara.ai.data.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import net.melsara.ai.data.database.user.entity.TypedStyleEntity

@Dao
interface UserDao {
    /**
     * Returns the row id of the new row.
     */
    @Insert
    suspend fun insertQuestionUserContent(content: QuestionUserContent): Long

    @Update
    suspend fun updateQuestionUserContent(content: QuestionUserContent)

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM question_user_content WHERE id = :id")
    fun getQuestionUserContent(id: Int): Flow<QuestionUserContent?>

    @Query("SELECT * FROM question_user_content ORDER BY id DESC")
    fun getAllQuestionUserContents(): Flow<List<QuestionUserContent>>

    @Query("SELECT COUNT(*) FROM question_user_content")
    suspend fun countQuestionUserContents(): Int

    /**
     * Sorted by the position that UserDatabase seeds from TypedStyle.ORDER.
     */
    @Query("SELECT * FROM typed_style ORDER BY position")
    fun getAllStyles(): Flow<List<TypedStyleEntity>>
}
