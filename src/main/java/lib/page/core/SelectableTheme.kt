package lib.page.core

/** A background of the theme screen and whether the user has it selected. */
data class SelectableTheme(val isSelected: Boolean, val theme: BackgroundTheme)
