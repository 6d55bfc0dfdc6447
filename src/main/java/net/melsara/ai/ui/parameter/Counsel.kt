package net.melsara.ai.ui.parameter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the counsel screen answers: a question in a counselor's style. Once stored, the counsel has
 * the id of its stored question (questionUserContentId); questionContentId is the id of a suggested
 * question the user picked, 0 for one the user wrote.
 */
@Serializable
sealed class Counsel {
    /**
     * The serial names "question" and "interpret" tag the subclass in encoded form; renaming them
     * breaks reading values already encoded.
     */
    abstract val questionUserContentId: Int?
    abstract val typedStyleId: Int
    abstract val questionContentId: Int
    abstract val question: String

    /** A question the user asked. */
    @Serializable
    @SerialName("question")
    data class Question(
        override val questionUserContentId: Int?,
        override val typedStyleId: Int,
        override val questionContentId: Int,
        override val question: String,
    ) : Counsel()

    /** An explanation of a page of the main screen: its text, category and position. */
    @Serializable
    @SerialName("interpret")
    data class Interpret(
        override val questionUserContentId: Int?,
        override val typedStyleId: Int,
        override val questionContentId: Int,
        override val question: String,
        val categoryId: Int,
        val id: Int,
    ) : Counsel()
}
