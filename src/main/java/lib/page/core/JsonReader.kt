package lib.page.core

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads typed values and objects out of DivKit JSON. A value that can't be read or that the
 * validator refuses is logged and read as absent.
 */
object JsonReader {
    /**
     * Any JSON number is truncated to a Long, so 2.9 reads as 2. A string such as "5" reads as
     * null.
     */
    val longReader: (Any) -> Long? = { (it as? Number)?.toLong() }

    fun <T : Any> readExpression(
        json: JSONObject,
        key: String,
        reader: (Any) -> T?,
        logger: (Exception) -> Unit,
        validator: SingleValueValidator
    ): Expression<T>? {
        // opt gives null for an absent key, so a missing key is not logged. A JSON null is passed
        // to reader as JSONObject.NULL.
        val raw = json.opt(key) ?: return null
        val value = reader(raw)
        if (value == null || !validator.validate(value)) {
            logger(JSONException("Value '$raw' for key '$key' is not valid"))
            return null
        }
        return Expression(value)
    }

    fun <T> readObject(
        json: JSONObject,
        key: String,
        parser: (ParseEnv, JSONObject) -> T,
        logger: (Exception) -> Unit,
        env: ParseEnv
    ): T? {
        val obj = json.optJSONObject(key) ?: return null
        return try {
            parser(env, obj)
        } catch (e: JSONException) {
            logger(e)
            null
        }
    }
}
