package net.melsara.ai.data.model

/** One sentence of a counsel, such as an affirmation or a quote. */
data class SentenceState(val text: String? = null)
