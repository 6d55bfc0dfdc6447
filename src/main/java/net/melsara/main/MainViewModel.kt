package net.melsara.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.Bookmark
import lib.page.core.CategoryRepository
import lib.page.core.CommentarySupport
import lib.page.core.ContentHistory
import lib.page.core.ContentSettings
import lib.page.core.CoreApplication
import lib.page.core.PrefStore
import lib.page.core.UserRepository
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem
import net.melsara.room.model.Content
import net.melsara.room.model.LocalContent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The main screen's pages, in batches of PAGE_SIZE, the favourite state of the page shown and the
 * events of the pages.
 */
class MainViewModel(
    val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository,
) : ViewModel() {
    sealed class UiEvent {
        data class FavoriteClick(val item: ScreenItem) : UiEvent()
        data class ItemLongClick(val item: ScreenItem) : UiEvent()
        data class ShowCommentary(val model: MainContentModel, val type: MainItemAdapter.CommentaryType) : UiEvent()
    }

    /** The stored history of the page shown; mutate is true when the user just changed it. */
    data class FavoriteState(val history: ContentHistory?, val mutate: Boolean)

    internal val _propertyTarget = MutableStateFlow(FavoriteState(null, false))
    val propertyTarget: StateFlow<FavoriteState> = _propertyTarget

    internal val _uiState = MutableSharedFlow<UiEvent>()
    val uiState: SharedFlow<UiEvent> = _uiState

    /** Each batch of pages is delivered once, to be appended to the pages already shown. */
    private val _contents = Channel<List<ScreenItem>>(Channel.UNLIMITED)
    val contents: Flow<List<ScreenItem>> = _contents.receiveAsFlow()

    /** The contents the user keeps as favourites, sent with a commentary request. */
    val addBookMarkContents: StateFlow<List<Content>?> =
        userRepository.database.getDao().getFavoriteContents().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Set while a commentary request is on its way. */
    var _isCommentaryAction = false

    /** The server's time at its last answer. */
    var serverTime = 0L

    /** The picture the background shows, when it is one of the user's photos. */
    var randomImageUrl: String? = null
        private set

    fun setRandomImageUrl(url: String) {
        randomImageUrl = url
    }

    private var pages: List<ScreenItem>? = null
    private var loadedCount = 0

    /** Whether the categories come in groups. */
    suspend fun getBigCategory(): Boolean = !categoryRepository.fetchBigCategories().first().isNullOrEmpty()

    suspend fun fetchNormalContent(clean: Boolean, reload: Boolean) = fetchPages(clean, reload, random = false)

    suspend fun fetchRandomContent(clean: Boolean, reload: Boolean) = fetchPages(clean, reload, random = true)

    /**
     * Sends the next batch: from the first page when clean, with the pages read again from the
     * database when reload. An empty batch is sent only as the first, so the screen can show that
     * there is nothing.
     */
    private suspend fun fetchPages(clean: Boolean, reload: Boolean, random: Boolean) {
        if (reload || pages == null) pages = readPages(random)
        if (clean) loadedCount = 0
        val batch = pages.orEmpty().drop(loadedCount).take(PAGE_SIZE)
        if (batch.isNotEmpty() || loadedCount == 0) {
            loadedCount += batch.size
            _contents.send(batch)
        }
    }

    /**
     * Keeps the page after this one as where its category goes on next time. It is stored even when
     * the screen closes right after.
     */
    fun saveNextBookMark(item: ScreenItem) {
        viewModelScope.launch(NonCancellable) { setNextRoutineData(item) }
    }

    /** Makes the page after this one where its category goes on next time. */
    suspend fun setNextRoutineData(item: ScreenItem) {
        userRepository.updateBookmark(
            Bookmark(item.categoryCode, (item.localContent.contentIndex ?: 0) + 1, item.randomIndex + 1, item.localContent.content.id)
        )
    }

    fun getIsSilence(): Boolean = PrefStore.getBoolean("IS_SILENCE", false)

    fun getMainCount(): Int = PrefStore.getInt(0, "KEY_LEAREND_UNTILL")

    /**
     * Asks the app's server for the commentary of a content, with the user's state. Any answer but
     * 200 with the commentary is an IOException.
     */
    suspend fun mainContent(id: String, isSilence: Boolean, mainCount: Int, serverTime: Long, ids: List<String>): MainContentModel =
        withContext(Dispatchers.IO) {
            val request = JSONObject().put("id", id).put("isSilence", isSilence).put("mainCount", mainCount)
                .put("serverTime", serverTime).put("ids", JSONArray(ids))
            val url = URL(CommentarySupport.serverUrl(CoreApplication.getAppContext()).trimEnd('/') + "/main-content")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(request.toString().toByteArray()) }
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("main content: HTTP ${connection.responseCode}")
                val answer = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                MainContentModel(answer.getString("id"), answer.getString("commentary"), answer.getLong("serverTime"))
            } finally {
                connection.disconnect()
            }
        }

    /** Hands the commentary to the screen, and keeps the server's time. */
    fun showMainContentAi(model: MainContentModel, type: MainItemAdapter.CommentaryType) {
        serverTime = model.serverTime
        viewModelScope.launch { _uiState.emit(UiEvent.ShowCommentary(model, type)) }
    }

    /**
     * The contents of the selected categories and own lists, category by category in the order
     * selected. In normal mode each category goes on from its bookmark and comes round to its start
     * after its last content.
     */
    private suspend fun readPages(random: Boolean): List<ScreenItem> {
        val categories = categoryRepository.fetchCategories(false).first()
        val dao = userRepository.database.getDao()
        val items = ContentSettings.categoryCodes.mapNotNull { it.toIntOrNull() }.flatMap { code ->
            val category = categories.firstOrNull { it.code == code }
            // The user's own lists have no category: their contents are kept under the list's code.
            if (category == null && !CategoryViewModel.isMyCategoryCode(code)) return@flatMap emptyList()
            val type = category?.type ?: if (code == CategoryViewModel.CODE_CATEGORY_MY_QUOTE) 2 else 1
            val contents = dao.getContents(category?.id ?: code).mapIndexed { index, content ->
                ScreenItem(code, 0, category, LocalContent(type, category?.id ?: code, index, content, type), 0)
            }
            val start = if (random || contents.isEmpty()) 0 else (dao.findBookmark(code)?.contentIndex ?: 0) % contents.size
            contents.drop(start) + contents.take(start)
        }
        return if (!random) items else items.shuffled().mapIndexed { index, item ->
            item.copy(categoryCode = CategoryViewModel.CODE_CATEGORY_RANDOM, randomIndex = index)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
