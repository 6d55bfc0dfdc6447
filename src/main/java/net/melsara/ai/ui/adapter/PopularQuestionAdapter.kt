package net.melsara.ai.ui.adapter

import android.widget.TextView
import java.util.concurrent.Executor

/** Questions often asked; a tap asks the question. */
class PopularQuestionAdapter(executor: Executor, onClick: (String) -> Unit) : TextItemAdapter<String>(executor, onClick) {
    /**
     * The item is the question's own text, shown as it is.
     */
    override fun bind(text: TextView, item: String) {
        text.text = item
    }
}
