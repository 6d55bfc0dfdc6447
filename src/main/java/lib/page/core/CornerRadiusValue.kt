package lib.page.core

import org.json.JSONException
import org.json.JSONObject

/**
 * A corner radius in dp (DivKit's fixed size). Templates here hold plain values, so its template
 * is the value itself.
 */
data class CornerRadiusValue(val value: Expression<Long>) : Template {
    /**
     * Writes the expression under "value", the key the parser reads.
     */
    override fun toJson() = JSONObject().also {
        JsonTypeWriter.writeExpression(it, "value", value, JsonTypeWriter.ValueConverter.DEFAULT)
    }

    /**
     * A missing or invalid value is an error, not a default: parsing throws JSONException.
     */
    companion object {
        /**
         * The value must be a non-negative number.
         */
        val parser: (ParseEnv, JSONObject) -> CornerRadiusValue = { env, json ->
            CornerRadiusValue(
                JsonReader.readExpression(json, "value", JsonReader.longReader, env.logger, ValueValidator(13))
                    ?: throw JSONException("Corner radius needs a non-negative value")
            )
        }
    }
}

typealias CornerRadiusTemplate = CornerRadiusValue
