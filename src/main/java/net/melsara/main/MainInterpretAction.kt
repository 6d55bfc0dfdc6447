/*
 * Builds an AI request asking for an explanation of a quote or affirmation and opens
 * AiCounselActivity with it. run picks a string template and an analytics event from the
 * commentary type's ordinal, then wraps the resulting prompt, category id and content index in a
 * Counsel.Interpret that is serialized to JSON and embedded in a deep-link URI. The screen item
 * also travels as a Gson JSON extra, and the activity starts only if the intent resolves, and then
 * only from the native-ad callback.
 */
package net.melsara.main

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import lib.page.core.util.EventLogger
import net.melsara.R
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.ui.parameter.Counsel
import net.melsara.data.ScreenItem

/**
 * ひとことの解説を依頼して AI 相談画面を開くアクション。
 *
 * @property itemType ひとことの種類
 * @property item 解説対象の画面アイテム
 * @property activity 親の MainActivity
 */
class MainInterpretAction(
    private val itemType: MainItemAdapter.CommentaryType,
    private val item: ScreenItem?,
    private val activity: MainActivity
) {
    /**
     * アクションを実行します。
     */
    fun run() {
        // 種類の序数で分岐: 0 と 2 は名言、1 と 3 はアファメーション、4 は空文字
        val interpret = when (itemType.ordinal) {
            0, 2 -> {
                EventLogger.sendEventLog("ai_click_quote_interpret_btn")
                // Drops one trailing period, trims, and wraps the text in double quotes, so "Be
                // kind." becomes "\"Be kind\""; a null item or text gives "\"\"".
                var interpretText = """
                        "${(item?.localContent?.content?.text?.let { if (it.endsWith(".")) it.dropLast(1) else it } ?: "").trim()}"
                    """.trimIndent().trim()
                val author = item?.localContent?.content?.author?.trim()
                if (!author.isNullOrEmpty()) {
                    // Removes the closing quote so the author lands inside the quotes: "\"Be
                    // kind\"" with author X becomes "\"Be kind - X\"".
                    if (interpretText.endsWith("\"")) {
                        interpretText = interpretText.dropLast(1)
                    }
                    interpretText = "$interpretText - $author\""
                }
                activity.resources.getString(R.string.quote_explanation_template, interpretText)
            }

            1, 3 -> {
                EventLogger.sendEventLog("ai_click_affirmation_interpret_btn")
                val interpretText = """
                        "${(item?.localContent?.content?.text?.let { if (it.endsWith(".")) it.dropLast(1) else it } ?: "").trim()}"
                    """.trimIndent().trim()
                activity.resources.getString(R.string.affirmation_explanation_template, interpretText)
            }

            // Ordinal 4 sends an empty prompt and logs no event.
            4 -> ""
            else -> throw NoWhenBranchMatchedException()
        }

        // Missing item or content fields fall back to 1 for both the category and the index.
        val categoryId = item?.localContent?.content?.categoryId ?: 1
        val id = item?.localContent?.contentIndex ?: 1
        val requestJson = Json.encodeToString(
            Counsel.serializer(),
            Counsel.Interpret(null, 7, 0, interpret, categoryId, id)
        )
        // The serialized JSON goes straight into the URI path, followed by the final "true"
        // segment.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("melsara-ai-counsel://ai-counsel/counsel/$requestJson/true"),
            activity,
            AiCounselActivity::class.java
        )
        // If Gson fails, the extra is simply left unset and the launch still goes ahead.
        runCatching {
            intent.putExtra(AiCounselActivity.MAIN_ITEM_KEY, Gson().toJson(item))
        }
        // When no activity resolves the intent, nothing happens and no ad is shown.
        if (activity.packageManager?.resolveActivity(intent, 0) != null) {
            activity.showNativeAd(
                AiCounselActivity.adAction,
                adUnitLog = true
            ) {
                activity.startActivity(intent)
            }
        }
    }
}
