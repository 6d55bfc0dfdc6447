/*
 * Makes sure category codes are set before loading content, then picks the loader by the
 * configured content mode.
 */
package net.melsara.main

import lib.page.core.CoreApplication
import lib.page.core.ContentSettings
import lib.page.core.util.CLog

internal suspend fun MainViewModel.fetchContent(clean: Boolean, reload: Boolean) {

    // An empty code list or one containing "0" is replaced by defaults; any other saved list is
    // kept as it is.
    if (ContentSettings.categoryCodes.isEmpty() || ContentSettings.categoryCodes.contains("0")) {
        // The "net.melsara.kr" package gets its own fixed list of eighteen codes, converted to
        // strings.
        if (CoreApplication.getAppContext().packageName == "net.melsara.kr") {
            ContentSettings.updateCategoryCodes(
                listOf(
                    1,
                    2,
                    3,
                    4,
                    5,
                    6,
                    18,
                    19,
                    20,
                    21,
                    22,
                    23,
                    36,
                    47,
                    37,
                    44,
                    38,
                    39
                ).map { it.toString() })
        } else {
            // Other packages get two codes when getBigCategory() is true and four codes otherwise.
            if (getBigCategory()) ContentSettings.updateCategoryCodes(
                listOf("1", "2")
            ) else {
                ContentSettings.updateCategoryCodes(listOf("1", "2", "18", "19"))
            }
        }

    }

    CLog.d("fetchContent : ${ContentSettings.contentMode}, clenR : $clean")
    // Only "normal" and "ranom" start a load, each passing clean and reload through unchanged;
    // "switch" and any unmatched mode fetch nothing.
    when (ContentSettings.contentMode) {
        "normal" -> {
            fetchNormalContent(clean, reload)
        }

        "ranom" -> {
            fetchRandomContent(clean, reload)
        }

        "switch" -> {

        }
    }
}
