/*
 * Builds an alert dialog with one check box per key, stacked vertically, each starting from its
 * stored boolean, which is true while unset. A change goes through toggle, which stores the new
 * value and then calls onChanged. Subclasses give the keys and labels, matched by index, and may
 * replace each key's listener.
 */
package net.melsara.setting

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import lib.page.core.PrefStore
import lib.page.core.util.UiUtil

/**
 * A setting's dialog of on/off boxes, each a preference that is on while unset; onChanged hears of
 * each change.
 */
abstract class SettingSwitchDialog(
    private val title: Int,
    private val keys: List<String>,
    private val labels: List<Int>,
    private val onChanged: () -> Unit,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val boxes = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(UiUtil.getPixel(20), UiUtil.getPixel(8), UiUtil.getPixel(20), 0)
        }
        // labels must be at least as long as keys, since labels[index] is read for every key; any
        // extra label is ignored.
        keys.forEachIndexed { index, key ->
            boxes.addView(CheckBox(requireContext()).apply {
                setText(labels[index])
                isChecked = PrefStore.getBoolean(key, true)
                setOnCheckedChangeListener(checkedChangeListener(key))
            })
        }
        // OK has no listener, so it only closes the dialog; each box has already stored its value
        // as it changed.
        return AlertDialog.Builder(requireContext()).setTitle(title).setView(boxes)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /** What hears of the box of key. */
    protected open fun checkedChangeListener(key: String) =
        CompoundButton.OnCheckedChangeListener { button, checked -> toggle(key, button, checked) }

    fun toggle(key: String, button: CompoundButton, checked: Boolean) {
        PrefStore.putBoolean(key, checked)
        onChanged()
    }
}
