/*
 * Drives the counsel screen through an Orbit container. init reads the Counsel argument and either
 * starts a chat request or loads the stored row, and both paths end in show, which fills State
 * from a QuestionUserContent. ask cancels any running request and starts request, which builds the
 * messages, parses the JSON answer, inserts the row, rewrites the saved arguments and posts
 * Stored. The stored field holds the row on screen, and update writes rating and opinion changes
 * through it, so those do nothing until a row is stored. Most click handlers only post a
 * SideEffect for CounselResponseFragment.
 */
package net.melsara.ai.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import lib.page.core.util.EventLogger
import net.melsara.R
import net.melsara.ai.GptWorker
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.FirebasePromptModel
import net.melsara.ai.data.RemoteRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.ai.data.common.di.DefaultDispatcherExecutor
import net.melsara.ai.data.database.user.entity.QuestionUserContent
import net.melsara.ai.data.model.EvaluateMode
import net.melsara.ai.data.model.SentenceState
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.data.network.entity.ChatRequestModel
import net.melsara.ai.ui.adapter.PopularQuestionAdapter
import net.melsara.ai.ui.adapter.StyleAdapter
import net.melsara.ai.ui.parameter.Counsel
import org.json.JSONObject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The counsel's answer: it asks the chat server for the counsel of the question in the screen's
 * arguments (KEY_COUNSEL, asked again when KEY_REQUEST is true) and stores it, or shows the stored
 * one; the user rates it, writes an opinion, copies or shares it, or asks again.
 */
class CounselResponseViewModel(
    private val systemRepository: SystemRepository,
    private val databaseRepository: DatabaseRepository,
    private val remoteRepository: RemoteRepository,
    @DefaultDispatcherExecutor executor: Executor,
    private val savedStateHandle: SavedStateHandle,
    private val resources: Resources,
) : ViewModel(), ContainerHost<CounselResponseViewModel.State, CounselResponseViewModel.SideEffect> {

    /** The other counselors: a tap asks the same question of that one. */
    val styleAdapter = StyleAdapter(executor, StyleAdapter.Type.Regenerate) { onClickRefresh(it.id) }

    /**
     * Popular questions reuse the relevant-question path with index 0, so they log the same event
     * as the first relevant question.
     */
    val popularQuestionAdapter = PopularQuestionAdapter(executor) { onClickRelevantQuestion(it, 0) }

    /** The opinion the user is writing. */
    var opinion = ""

    /**
     * Styles from the database in position order, kept so styleOf can resolve synchronously; empty
     * until the first emission.
     */
    private var styles = emptyList<TypedStyle>()

    /** The counsel shown, as stored. */
    private var stored: QuestionUserContent? = null

    /** The request under way; a new one replaces it. */
    private var asking: Job? = null

    /**
     * The loading flags are all true while a request runs and all false after show or a failure.
     * isShowIntroduceField follows whether the counsel is an Interpret during a request, and
     * whether content2 exists once shown.
     */
    data class State(
        val counsel: Counsel? = null,
        val question: String? = null,
        val selectedTypedStyle: TypedStyle? = null,
        val content1: String? = null,
        val introduceContent: String? = null,
        val affirmation1: SentenceState = SentenceState(),
        val affirmation2: SentenceState = SentenceState(),
        val affirmation3: SentenceState = SentenceState(),
        val quote1: SentenceState = SentenceState(),
        val quote2: SentenceState = SentenceState(),
        val quote3: SentenceState = SentenceState(),
        val relevantQuestion1: String? = null,
        val relevantQuestion2: String? = null,
        val relevantQuestion3: String? = null,
        val isContent1Loading: Boolean = false,
        val isIntroduceContentLoading: Boolean = false,
        val isAffirmationLoading: Boolean = false,
        val isQuoteLoading: Boolean = false,
        val isRelevantQuestionLoading: Boolean = false,
        val isShowIntroduceField: Boolean = false,
        val isSharedMyQuestion: Boolean = false,
        val isRequestFollowUpQuestionAvailable: Boolean = false,
        val canRequestFollowUpQuestion: Boolean = false,
        val evaluation: EvaluateMode? = null,
    )

    /**
     * One-shot events, each handled by one branch of CounselResponseFragment.handle.
     */
    sealed class SideEffect {
        object Back : SideEffect()
        object Finish : SideEffect()
        data class Copy(val text: String) : SideEffect()
        object DownloadImage : SideEffect()
        object ShareImage : SideEffect()
        object Reported : SideEffect()
        object EditOpinion : SideEffect()
        object OpinionSaved : SideEffect()
        object RequestAnotherCounsel : SideEffect()
        object ShowQuestionHistory : SideEffect()
        object GoToTop : SideEffect()
        object Failed : SideEffect()
        object EnterFollowUpQuestion : SideEffect()

        /** The counsel is stored under this id: its log goes up. */
        data class Stored(val id: Int, val questionContentId: Int) : SideEffect()
    }

    /**
     * Starts from an empty State; init then fills it.
     */
    override val container: Container<State, SideEffect> = container(State())

    /**
     * The two collectors start before the counsel decision, so shared-question and style updates
     * keep arriving whichever path runs.
     */
    init {
        intent {
            // Mirrors the stored share setting into state, including changes made by
            // onCheckedShareChanged.
            systemRepository.getCheckedSharedQuestion().collect { reduce { state.copy(isSharedMyQuestion = it) } }
        }
        intent {
            databaseRepository.getAllStyles().collect { all ->
                styles = all
                // Resolves the selected style again once styles arrive, because request or show
                // may have run while styles was still empty and got null.
                reduce { state.copy(selectedTypedStyle = styleOf(state.counsel)) }
                // The commentator is left out of the regenerate list.
                styleAdapter.submitList(all.filter { it !is TypedStyle.Commentary })
            }
        }
        popularQuestionAdapter.submitList(resources.getStringArray(R.array.popular_questions).toList())
        // Null when the screen got no counsel argument, and then nothing is asked or shown.
        val counsel = savedStateHandle.get<String>(KEY_COUNSEL)?.let { Json.decodeFromString(Counsel.serializer(), it) }
        val id = counsel?.questionUserContentId
        when {
            counsel == null -> Unit
            // Asks when nothing is stored yet, or when KEY_REQUEST is true or missing. For
            // example, id 5 with KEY_REQUEST false loads row 5 instead, waiting for its first
            // non-null emission.
            id == null || savedStateHandle.get<Boolean>(KEY_REQUEST) != false -> ask(counsel)
            else -> intent { show(databaseRepository.getOneQuestionUserContentById(id).filterNotNull().first(), counsel) }
        }
    }

    /**
     * Null while styles is empty, or when no style has the counsel's id.
     */
    private fun styleOf(counsel: Counsel?) = styles.find { it.id == counsel?.typedStyleId }

    /**
     * Asks the chat server for the counsel, in the counselor's voice: the system message names the
     * counselor and carries the prompts; the answer's content is a JSON object of the parts.
     */
    private fun ask(counsel: Counsel, followUpOf: QuestionUserContent? = null) {
        // Only the latest request may land. The cancelled one ends quietly, because onFailure
        // rethrows the cancellation.
        asking?.cancel()
        asking = request(counsel, followUpOf)
    }

    /**
     * The chat server answers in the counselor's voice, knowing the user's profile, and for a
     * follow-up the question and advice before.
     */
    private fun request(counsel: Counsel, followUpOf: QuestionUserContent?) = intent {
        // Only an Interpret counsel expects and keeps the source explanation.
        val interpret = counsel is Counsel.Interpret
        reduce {
            // Builds a fresh State instead of copying. The previous answer, evaluation and
            // follow-up flags are cleared, and only isSharedMyQuestion carries over.
            State(
                counsel = counsel, question = counsel.question, selectedTypedStyle = styleOf(counsel),
                isSharedMyQuestion = state.isSharedMyQuestion, isShowIntroduceField = interpret,
                isContent1Loading = true, isIntroduceContentLoading = interpret, isAffirmationLoading = true,
                isQuoteLoading = true, isRelevantQuestionLoading = true,
            )
        }
        // With nothing stored, rating and opinion changes are ignored until the new answer is
        // inserted.
        stored = null
        val prompt = FirebasePromptModel()
        val styleId = counsel.typedStyleId
        // Takes the first emission of the styles; an unknown id gives an empty counselor name.
        val name = databaseRepository.getAllStyles().first().find { it.id == styleId }?.name.orEmpty()
        // Without a profile prompt this is null, and it becomes an empty part that the filter
        // drops.
        val profile = GptWorker.getUserProfilePrompt(systemRepository.getUserInformation())?.let { "personal_information: $it" }
        // Empty parts are dropped before joining with newlines. For example, id 7 gets an empty
        // style prompt, so only the other non-empty parts remain.
        val system = listOf(name, prompt.counselPrompt, prompt.stylePrompt(styleId), prompt.affirmationPrompt, prompt.quotePrompt, profile.orEmpty())
            .filter { it.isNotEmpty() }.joinToString("\n")
        // A follow-up replays the earlier question as a user message and its advice as an
        // assistant message.
        val before = followUpOf?.let { listOf(ChatRequestModel.Message("user", it.question.orEmpty()), ChatRequestModel.Message("assistant", it.content1.orEmpty())) }
        // Messages go in order: system, optional history, then the new question.
        val request = ChatRequestModel(
            prompt.model(styleId),
            listOf(ChatRequestModel.Message("system", system)) + before.orEmpty() + ChatRequestModel.Message("user", counsel.question),
        )
        // A null content (the !!), a body that is not JSON, and a missing advice key (getString
        // throws) all end in onFailure.
        runCatching { JSONObject(remoteRepository(request).content!!) }.mapCatching { answer ->
            fun part(key: String) = answer.optString(key).ifEmpty { null }
            // Any other key that is missing or empty is stored as null. id stays 0 so Room
            // generates one, and evaluation and opinion start null.
            QuestionUserContent(
                question = counsel.question, content1 = answer.getString("advice"), content2 = if (interpret) part("source_explanation") else null,
                affirmation1 = part("affirmation1"), affirmation2 = part("affirmation2"), affirmation3 = part("affirmation3"),
                quote1 = part("quote1"), quote2 = part("quote2"), quote3 = part("quote3"),
                relevantQuestion1 = part("relevant_question1"), relevantQuestion2 = part("relevant_question2"),
                relevantQuestion3 = part("relevant_question3"), counselorId = styleId,
            )
        }.onSuccess { content ->
            val id = databaseRepository.insertQuestionUserContent(content).getOrDefault(0)
            // Keeps the counsel's kind and style and adds the new row id.
            val saved = counsel.with(questionUserContentId = id)
            // The screen shows the stored counsel from now on, and asks no more.
            savedStateHandle[KEY_COUNSEL] = Json.encodeToString(Counsel.serializer(), saved)
            // If the screen is recreated, init now loads this row instead of asking again.
            savedStateHandle[KEY_REQUEST] = false
            // The id is copied in so that later @Update calls match the inserted row; the parsed
            // content still has id 0.
            show(content.copy(id = id), saved)
            // Carries the new row id with the original counsel's questionContentId; the fragment
            // enqueues GptWorker with both.
            postSideEffect(SideEffect.Stored(id, counsel.questionContentId))
        }.onFailure {
            // Rethrown so that a request replaced by ask stops without showing Failed.
            if (it is CancellationException) throw it
            // Clears only the loading flags; the question and style set by the reset stay.
            reduce {
                state.copy(
                    isContent1Loading = false, isIntroduceContentLoading = false, isAffirmationLoading = false,
                    isQuoteLoading = false, isRelevantQuestionLoading = false,
                )
            }
            postSideEffect(SideEffect.Failed)
        }
    }

    /**
     * Sets stored before updating state, so update works as soon as the answer is visible.
     */
    private fun show(content: QuestionUserContent, counsel: Counsel) = intent {
        stored = content
        reduce {
            // Enables follow-up questions and maps the stored ordinal back to a mode: 0 is SoSo, 1
            // Good, 2 Best.
            state.copy(
                counsel = counsel, question = content.question, selectedTypedStyle = styleOf(counsel),
                content1 = content.content1, introduceContent = content.content2,
                affirmation1 = SentenceState(content.affirmation1), affirmation2 = SentenceState(content.affirmation2),
                affirmation3 = SentenceState(content.affirmation3), quote1 = SentenceState(content.quote1),
                quote2 = SentenceState(content.quote2), quote3 = SentenceState(content.quote3),
                relevantQuestion1 = content.relevantQuestion1, relevantQuestion2 = content.relevantQuestion2,
                relevantQuestion3 = content.relevantQuestion3, isShowIntroduceField = content.content2 != null,
                isContent1Loading = false, isIntroduceContentLoading = false, isAffirmationLoading = false,
                isQuoteLoading = false, isRelevantQuestionLoading = false,
                isRequestFollowUpQuestionAvailable = true, canRequestFollowUpQuestion = true,
                evaluation = content.evaluation?.let { EvaluateMode.entries[it] },
            )
        }
    }

    /** Stores a change of the counsel shown, once it is stored. */
    private suspend fun update(change: (QuestionUserContent) -> QuestionUserContent): Boolean {
        // Returns false when nothing is stored; otherwise change receives the stored row.
        val updated = change(stored ?: return false)
        // stored changes only when the database write succeeds, so a failed write leaves the old
        // row for the next change.
        return databaseRepository.updateQuestionUserContent(updated).onSuccess { stored = updated }.isSuccess
    }

    /**
     * Writes the setting; state follows through the collector started in init.
     */
    fun onCheckedShareChanged(checked: Boolean) = systemRepository.setCheckedSharedQuestion(checked)

    fun onClickBack() = intent { postSideEffect(SideEffect.Back) }

    fun onClickFinish() = intent { postSideEffect(SideEffect.Finish) }

    /** Copies an affirmation or a quote. */
    fun onClickMyContent(sentence: SentenceState?) = intent {
        // A missing sentence or text posts nothing.
        sentence?.text?.let { postSideEffect(SideEffect.Copy(it)) }
    }

    /** Copies the advice. */
    fun onClickTextCopy(state: State?) = intent {
        // The event is logged even when there is no advice to copy.
        EventLogger.sendEventLog("ai_click_copy_btn")
        state?.content1?.let { postSideEffect(SideEffect.Copy(it)) }
    }

    fun onClickDownloadImage() = intent { postSideEffect(SideEffect.DownloadImage) }

    fun onClickShareImage() = intent { postSideEffect(SideEffect.ShareImage) }

    fun onClickReport() = intent { postSideEffect(SideEffect.Reported) }

    fun onClickEvaluate(mode: EvaluateMode) = intent {
        // Logs the mode's lowercase name, for example ai_click_evaluate_best.
        EventLogger.sendEventLog("ai_click_evaluate_${mode.name.lowercase()}")
        // Stores the ordinal (Best is 2) and updates state only if the row was stored and the
        // write succeeded.
        if (update { it.copy(evaluation = mode.ordinal) }) reduce { state.copy(evaluation = mode) }
    }

    fun onClickEditOpinion() = intent { postSideEffect(SideEffect.EditOpinion) }

    fun onClickSubmitOpinion() = intent {
        // Whitespace-only text counts as empty and posts nothing.
        val text = opinion.trim()
        if (text.isNotEmpty() && update { it.copy(opinion = text) }) postSideEffect(SideEffect.OpinionSaved)
    }

    fun onClickRequestAnotherCounsel() = intent { postSideEffect(SideEffect.RequestAnotherCounsel) }

    /** Asks a relevant (or popular) question of the same counselor. */
    fun onClickRelevantQuestion(question: String?, index: Int) = intent {
        // Logged before the blank check, so blank taps are counted too.
        EventLogger.sendEventLog("ai_click_relevant_question_$index")
        if (question.isNullOrBlank()) return@intent
        // Starts a new, unstored Question with the current counselor, or DEFAULT_STYLE when no
        // counsel is shown.
        ask(Counsel.Question(null, state.counsel?.typedStyleId ?: SystemRepository.DEFAULT_STYLE, 0, question))
        postSideEffect(SideEffect.GoToTop)
    }

    /** Asks the same question again, of the counselor of that style. */
    fun onClickRefresh(typedStyleId: Int) = intent {
        // Ignored until a counsel is shown.
        val counsel = state.counsel ?: return@intent
        // Clearing the row id makes it a new counsel; an Interpret stays an Interpret with the new
        // style.
        ask(counsel.with(questionUserContentId = null, typedStyleId = typedStyleId))
        postSideEffect(SideEffect.GoToTop)
    }

    fun onClickShowQuestionHistory() = intent { postSideEffect(SideEffect.ShowQuestionHistory) }

    fun onClickGoToTop() = intent { postSideEffect(SideEffect.GoToTop) }

    /** A follow-up question is offered once the counsel is shown. */
    fun onClickEnterFollowUpQuestion(counsel: Counsel?) = intent {
        // Logged even when no counsel is passed in.
        EventLogger.sendEventLog("ai_click_follow_up_question")
        if (counsel != null) postSideEffect(SideEffect.EnterFollowUpQuestion)
    }

    /** Asks the follow-up question of the counselor of the counsel shown. */
    fun onRequestFollowUpQuestion(question: String) = intent {
        val counsel = state.counsel ?: return@intent
        // The history comes from stored as it is at this call; if nothing is stored yet, the
        // request has no history.
        ask(Counsel.Question(null, counsel.typedStyleId, 0, question), followUpOf = stored)
        postSideEffect(SideEffect.GoToTop)
    }

    /** The same counsel, stored under questionUserContentId (null: not stored), from the counselor of typedStyleId. */
    private fun Counsel.with(questionUserContentId: Int?, typedStyleId: Int = this.typedStyleId) = when (this) {
        is Counsel.Question -> copy(questionUserContentId = questionUserContentId, typedStyleId = typedStyleId)
        is Counsel.Interpret -> copy(questionUserContentId = questionUserContentId, typedStyleId = typedStyleId)
    }

    /**
     * Id 7 and any unknown id give an empty prompt, which request's filter drops.
     */
    private fun FirebasePromptModel.stylePrompt(id: Int) = when (id) {
        1 -> styleCounselPrompt1
        2 -> styleCounselPrompt2
        3 -> styleCounselPrompt3
        4 -> styleCounselPrompt4
        5 -> styleCounselPrompt5
        6 -> styleCounselPrompt6
        8 -> styleCounselPrompt8
        else -> ""
    }

    /**
     * Ids 1 to 7 have their own model code; 8 and every other id use styleModelCode8.
     */
    private fun FirebasePromptModel.model(id: Int) = when (id) {
        1 -> styleModelCode1
        2 -> styleModelCode2
        3 -> styleModelCode3
        4 -> styleModelCode4
        5 -> styleModelCode5
        6 -> styleModelCode6
        7 -> styleModelCode7
        else -> styleModelCode8
    }

    companion object {
        /** The screen's arguments: the counsel as JSON, and whether to ask for it. */
        const val KEY_COUNSEL = "counsel"
        /**
         * Only an explicit false stops the request; a missing value counts as asking.
         */
        const val KEY_REQUEST = "request"
    }
}
