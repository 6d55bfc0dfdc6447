package net.melsara.ai.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import java.util.concurrent.Executor
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.util.setDrawableStartCompat

/**
 * The counselor styles, each with its picture and name. Where the list sets the user's style
 * (LocalSetting), the selected one is in bold; where it asks another counselor (Regenerate), all
 * look alike.
 */
class StyleAdapter(executor: Executor, private val type: Type, onClick: (TypedStyle) -> Unit) :
    TextItemAdapter<TypedStyle>(executor, onClick) {
    enum class Type { LocalSetting, Regenerate }

    override fun bind(text: TextView, item: TypedStyle) {
        text.text = item.name
        // The size is in dp; a drawable id of 0 removes the picture.
        setDrawableStartCompat(text, item.smallImageDrawableId, 24)
        // The typeface is set both ways because rows are recycled.
        text.setTypeface(null, if (type == Type.LocalSetting && item.selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
