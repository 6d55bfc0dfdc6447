package lib.page.core

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate

/**
 * Dark mode: as the system, light or dark, stored as UI_DARK_MODE 0, 1 or 2 as its radio is
 * checked (the light one through CoverToggleListener); listener hears of it when the dialog closes.
 * Then the app's screens take the stored mode.
 */
class DialogTheme(context: Context) : AlertDialog(context) {
    var listener: (() -> Unit)? = null

    /** The dialog's radios. */
    class Binding(context: Context) {
        @JvmField val radioSystem = RadioButton(context).apply { setText(R.string.system_setting_theme) }
        @JvmField val radioLight = RadioButton(context).apply { setText(R.string.light_setting_theme) }
        @JvmField val radioDark = RadioButton(context).apply { setText(R.string.dark_setting_theme) }
    }

    val binding = Binding(context)

    init {
        val radios = listOf(binding.radioSystem, binding.radioLight, binding.radioDark)
        // A stored value outside 0..2 leaves every radio unchecked.
        radios.getOrNull(PrefStore.getInt(INITIAL_STATE, "UI_DARK_MODE"))?.isChecked = true
        // Only a change to checked stores the mode. The unchecking done by choose fires these
        // listeners with false, and they ignore it, so no loop follows.
        binding.radioSystem.setOnCheckedChangeListener { _, checked -> if (checked) choose(0, radios) }
        binding.radioLight.setOnCheckedChangeListener(CoverToggleListener(this, 1))
        binding.radioDark.setOnCheckedChangeListener { _, checked -> if (checked) choose(2, radios) }
        setTitle(R.string.title_setting_theme)
        setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            radios.forEach(::addView)
        })
        // The empty handler only closes the dialog; the dismiss listener applies the mode.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> }
        // Runs on every close, whether by OK, back or a tap outside, so a chosen mode is applied
        // either way.
        setOnDismissListener {
            listener?.invoke()
            applyStoredMode()
        }
    }

    /** Stores the mode and unchecks the other radios. */
    private fun choose(mode: Int, radios: List<RadioButton>) {
        PrefStore.putInt("UI_DARK_MODE", mode)
        // The radios sit in a plain LinearLayout, not a RadioGroup, so only one stays checked
        // because of this code. Each radio's index in radios must equal its mode.
        radios.filterIndexed { index, _ -> index != mode }.forEach { it.isChecked = false }
    }

    companion object {
        /** The mode before any choice: as the system. */
        const val INITIAL_STATE = 0

        /** Gives the app's screens the stored mode; also at the app's start. */
        fun applyStoredMode() = AppCompatDelegate.setDefaultNightMode(
            when (PrefStore.getInt(INITIAL_STATE, "UI_DARK_MODE")) {
                // 1 and 2 force light and dark; any other value, including the initial 0, follows
                // the system.
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
