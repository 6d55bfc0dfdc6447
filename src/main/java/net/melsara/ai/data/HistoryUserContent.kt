/*
 * Wraps a QuestionUserContent with two mutable flags, isConnected and canContinueQuestion.
 */
package net.melsara.ai.data

import net.melsara.ai.data.database.user.entity.QuestionUserContent

data class HistoryUserContent(
    var data: QuestionUserContent,
    var isConnected: Boolean,
    var canContinueQuestion: Boolean
)
