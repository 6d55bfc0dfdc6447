package lib.page.core

/**
 * Colours in DivKit JSON: "#RRGGBB" (opaque) or "#AARRGGBB".
 */
object ColorFieldParser {
    /**
     * Anything but a colour string reads as null.
     */
    val colorReader: (Any) -> Int? = { raw ->
        (raw as? String)?.takeIf { it.startsWith("#") && (it.length == 7 || it.length == 9) }
            ?.substring(1)?.toLongOrNull(16)
            ?.let { if (raw.length == 7) it or 0xFF000000 else it }?.toInt()
    }

    /**
     * Writes a colour back in its default form, "#AARRGGBB".
     */
    val defaultColor = JsonTypeWriter.ValueConverter<Int> { String.format("#%08X", it) }
}
