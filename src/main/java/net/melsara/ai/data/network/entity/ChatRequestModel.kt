package net.melsara.ai.data.network.entity

import com.google.gson.annotations.SerializedName

/**
 * A chat-completions request: the model, the messages so far, and the format the answer comes in.
 */
data class ChatRequestModel(
    val model: String,
    val messages: List<Message>,
    @SerializedName("response_format") val responseFormat: ResponseFormat = ResponseFormat(),
) {
    /** A message of the chat; name tells participants of the same role apart. */
    data class Message(val role: String, val content: String, val name: String? = null)

    /**
     * The default asks every request's model to answer with a JSON object.
     */
    data class ResponseFormat(val type: String = "json_object")
}
