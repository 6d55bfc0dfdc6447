package lib.page.core

/**
 * The default prompts and key of the AI counsel, used where the prompt configuration gives none.
 * The code gives no texts for them, so they are empty.
 */
class DefaultPromptConfig private constructor() {
    /**
     * All fields are vals, so nothing changes them after construction.
     */
    val apiKey = ""
    val counselPrompt = ""
    val styleCounselPrompt1 = ""
    val styleCounselPrompt2 = ""
    val styleCounselPrompt3 = ""
    val styleCounselPrompt4 = ""
    val styleCounselPrompt5 = ""
    val styleCounselPrompt6 = ""
    val affirmationPrompt = ""
    val quotePrompt = ""

    companion object {
        /**
         * Built once when the companion loads; every caller of getInstance shares this object.
         */
        private val instance = DefaultPromptConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
