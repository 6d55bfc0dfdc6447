package lib.page.core

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The preset backgrounds of the theme screen: types 1 to 12, each a picture bg_theme_<type> among
 * the drawables, saved under the name theme_<type>. Types 8, 9, 11 and 12 are dark.
 */
class FeelRepository(private val context: Context) {
    /**
     * Emits one list of twelve and completes. The third argument is false only for the dark types,
     * and the URIs point into this app's package.
     */
    fun backgrounds(): Flow<List<BackgroundTheme>> = flowOf((1..12).map { type ->
        BackgroundTheme(
            type,
            "theme_$type",
            type !in setOf(8, 9, 11, 12),
            listOf("android.resource://${context.packageName}/drawable/bg_theme_$type")
        )
    })
}
