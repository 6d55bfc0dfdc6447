package lib.page.core

import android.content.Context

/** Dark mode: as the system, light or dark, stored as UI_DARK_MODE 0, 1 or 2. */
class DialogTheme(context: Context) : SettingChoiceDialog(
    context, R.string.title_setting_theme,
    arrayOf(R.string.system_setting_theme, R.string.light_setting_theme, R.string.dark_setting_theme).map(context::getString).toTypedArray(),
) {
    override val checked get() = PrefStore.getInt(0, "UI_DARK_MODE")

    override fun choose(index: Int) = PrefStore.putInt("UI_DARK_MODE", index)
}
