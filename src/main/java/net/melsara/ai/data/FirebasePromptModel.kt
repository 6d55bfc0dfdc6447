/*
 * Holds the API key, prompt texts and per-style model names that Gson maps from the JSON keys
 * given in each @SerializedName. Each field starts with a default: prompts come from the
 * DefaultPromptConfig singleton and model names from a fixed string. The class has a no-argument
 * constructor, so Gson runs these initializers and any key missing from the JSON keeps its
 * default.
 */
package net.melsara.ai.data

import com.google.gson.annotations.SerializedName

import lib.page.core.DefaultPromptConfig

class FirebasePromptModel {

    /**
     * Each field calls DefaultPromptConfig.getInstance() when the object is built, so a new
     * instance copies whatever the singleton holds at that moment.
     */
    @SerializedName("api_key")
    var apiKey: String = DefaultPromptConfig.getInstance().apiKey

    @SerializedName("counsel_prompt")
    var counselPrompt: String = DefaultPromptConfig.getInstance().counselPrompt

    @SerializedName("style_code_1")
    var styleCounselPrompt1: String = DefaultPromptConfig.getInstance().styleCounselPrompt1

    @SerializedName("style_code_2")
    var styleCounselPrompt2: String = DefaultPromptConfig.getInstance().styleCounselPrompt2

    @SerializedName("style_code_3")
    var styleCounselPrompt3: String = DefaultPromptConfig.getInstance().styleCounselPrompt3

    @SerializedName("style_code_4")
    var styleCounselPrompt4: String = DefaultPromptConfig.getInstance().styleCounselPrompt4

    @SerializedName("style_code_5")
    var styleCounselPrompt5: String = DefaultPromptConfig.getInstance().styleCounselPrompt5

    @SerializedName("style_code_6")
    var styleCounselPrompt6: String = DefaultPromptConfig.getInstance().styleCounselPrompt6

    /**
     * The style 8 prompt starts as an empty string, while styles 1 to 6 take their defaults from
     * DefaultPromptConfig.
     */
    @SerializedName("style_code_8")
    var styleCounselPrompt8: String = ""

    @SerializedName("model_style_code_1")
    var styleModelCode1: String = "gpt-4o-mini"

    @SerializedName("model_style_code_2")
    var styleModelCode2: String = "gpt-4o-mini"

    @SerializedName("model_style_code_3")
    var styleModelCode3: String = "gpt-4o-mini"

    @SerializedName("model_style_code_4")
    var styleModelCode4: String = "gpt-4o-mini"

    @SerializedName("model_style_code_5")
    var styleModelCode5: String = "gpt-4o-mini"

    @SerializedName("model_style_code_6")
    var styleModelCode6: String = "gpt-4o-mini"

    @SerializedName("model_style_code_8")
    var styleModelCode8: String = "gpt-4o-mini"

    @SerializedName("affirmation_prompt")
    var affirmationPrompt: String = DefaultPromptConfig.getInstance().affirmationPrompt

    @SerializedName("quote_prompt")
    var quotePrompt: String = DefaultPromptConfig.getInstance().quotePrompt

    /**
     * Style 7 has a model name here but no matching prompt field in this class.
     */
    @SerializedName("model_style_code_7")
    var styleModelCode7: String = "gpt-4o-mini"

}
