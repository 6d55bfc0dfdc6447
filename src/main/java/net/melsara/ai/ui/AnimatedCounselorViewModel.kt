package net.melsara.ai.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import net.melsara.ai.data.model.TypedStyle

/**
 * The animation of the counselor in the screen's arguments (KEY_TYPED_STYLE, the style as JSON):
 * it plays once, and its end closes the screen.
 */
open class AnimatedCounselorViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The argument must be present: a missing one fails with a NullPointerException, and invalid
     * JSON fails in decoding, both when the model is created.
     */
    val typedStyle: StateFlow<TypedStyle> =
        MutableStateFlow(Json.decodeFromString(TypedStyle.serializer(), savedStateHandle.get<String>(KEY_TYPED_STYLE)!!))

    /**
     * Only ever goes from false to true.
     */
    private val ended = MutableStateFlow(false)

    /** Whether the animation has played to its end. */
    val isEnded: StateFlow<Boolean> = ended

    fun onAnimationEnd() {
        // Repeated calls change nothing; the StateFlow does not emit an equal value again.
        ended.value = true
    }

    companion object {
        /**
         * The arguments of the screen must store the style's JSON under this key.
         */
        const val KEY_TYPED_STYLE = "typedStyle"
    }
}

/** The commentator's animation, for the main screen's commentary. */
class AnimatedCommentaryCounselorViewModel : AnimatedCounselorViewModel(
    SavedStateHandle(mapOf(KEY_TYPED_STYLE to Json.encodeToString(TypedStyle.serializer(), TypedStyle.Commentary())))
)
