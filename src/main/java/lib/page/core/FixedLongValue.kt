/*
 * Holds a fixed Long expression and writes it to JSON as an object with type "fixed" and the value
 * expression.
 */
package lib.page.core

import org.json.JSONException
import org.json.JSONObject

class FixedLongValue(
    val value: Expression<Long>
) : Template {

    private var cachedHash: Int? = null

    /**
     * Computed once from the class hash plus the expression hash and then reused, so it relies on
     * value keeping the same hash.
     */
    fun cachedHashCode(): Int {
        cachedHash?.let {
            return it
        }

        var result = this::class.hashCode()
        result += value.hashCode()
        cachedHash = result
        return result
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        val json = JSONObject()
        JsonTypeWriter.write(json, "type", "fixed", JsonTypeWriter.ValueConverter.DEFAULT)
        JsonTypeWriter.writeExpression(json, "value", value, JsonTypeWriter.ValueConverter.DEFAULT)
        return json
    }

    companion object {
        val validator = ValueValidator(13)
    }
}
