package net.melsara.ai.data.network.entity

/** A chat-completions answer: the choices the model gave, each with its message. */
data class ChatResponseModel(val choices: List<Choice> = emptyList()) {
    /**
     * Reuses the request's Message shape. With no choices, content is null.
     */
    data class Choice(val message: ChatRequestModel.Message)

    /** The text of the first choice. */
    val content: String? get() = choices.firstOrNull()?.message?.content
}
