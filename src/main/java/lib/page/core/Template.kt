package lib.page.core

import org.json.JSONObject

/**
 * A DivKit template or value that writes itself back as JSON.
 */
interface Template {
    /**
     * May return null, so callers must handle a template that gives no JSON.
     */
    fun toJson(): JSONObject?
}
