package lib.page.core

/**
 * A background of the theme screen: its type (types 8, 9, 11 and 12 are dark), the name it is
 * saved under, whether it is light (null for the random, photo and colour entries) and the
 * pictures it shows.
 */
data class BackgroundTheme(val type: Int, val name: String?, val isLight: Boolean?, val uris: List<String>?)
