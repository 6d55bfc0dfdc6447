package net.melsara.ai.data.network

import android.content.Context
import lib.page.core.CommentarySupport
import net.melsara.ai.data.FirebasePromptModel
import net.melsara.ai.data.network.entity.ChatRequestModel
import net.melsara.ai.data.network.entity.ChatResponseModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat server, reached with Retrofit at the address of the AI_SERVER_URL setting, with the key
 * of the prompt configuration.
 */
class NetworkRemoteSource(private val context: Context) {
    private interface ChatApi {
        @POST("v1/chat/completions")
        suspend fun chatCompletions(@Header("Authorization") authorization: String, @Body request: ChatRequestModel): ChatResponseModel
    }

    /**
     * The last server URL together with the API built for it.
     */
    private var api: Pair<String, ChatApi>? = null

    /** The API of the server now set; it is made again when the setting changes. */
    @Synchronized
    private fun api(): ChatApi {
        // The URL is read on every call. The lock keeps concurrent callers from building or
        // swapping the API at the same time.
        val url = CommentarySupport.serverUrl(context)
        // An unchanged URL reuses the API already built.
        api?.takeIf { it.first == url }?.let { return it.second }
        // Retrofit rejects a base URL that does not end in '/'. "v1/chat/completions" resolves
        // relative to it.
        val made = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(ChatApi::class.java)
        api = url to made
        return made
    }

    /**
     * The key is read on every request and sent as a bearer token.
     */
    suspend operator fun invoke(request: ChatRequestModel): ChatResponseModel =
        api().chatCompletions("Bearer " + FirebasePromptModel().apiKey, request)
}
