package net.melsara.ai.data.database.user.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A question the user asked and the counsel it got: the advice (content1), the explanation of an
 * interpreted text (content2), three affirmations, three quotes and three relevant questions, with
 * the counselor that answered and the user's evaluation and opinion of it.
 */
@Serializable
@Entity(tableName = "question_user_content")
data class QuestionUserContent(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val question: String?,
    val content1: String?,
    val content2: String?,
    val affirmation1: String?,
    val affirmation2: String?,
    val affirmation3: String?,
    val quote1: String?,
    val quote2: String?,
    val quote3: String?,
    val relevantQuestion1: String?,
    val relevantQuestion2: String?,
    val relevantQuestion3: String?,
    val counselorId: Int,
    val evaluation: Int? = null,
    val opinion: String? = null,
)
