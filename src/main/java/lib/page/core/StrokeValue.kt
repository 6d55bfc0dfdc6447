package lib.page.core

import org.json.JSONException
import org.json.JSONObject

/**
 * A stroke of a colour and a width in dp, 1 unless given (DivKit's stroke). Templates here hold
 * plain values, so its template is the value itself.
 */
data class StrokeValue(val color: Expression<Int>, val width: Expression<Long>) : Template {
    override fun toJson() = JSONObject().also {
        // Colour is written with the colour default of ColorFieldParser.
        JsonTypeWriter.writeExpression(it, "color", color, ColorFieldParser.defaultColor)
        JsonTypeWriter.writeExpression(it, "width", width, JsonTypeWriter.ValueConverter.DEFAULT)
    }

    companion object {
        /**
         * Colour is required, so parsing fails without one. A missing width becomes 1, the stroke
         * default.
         */
        val parser: (ParseEnv, JSONObject) -> StrokeValue = { env, json ->
            StrokeValue(
                JsonReader.readExpression(json, "color", ColorFieldParser.colorReader, env.logger, ColorValidators.valid)
                    ?: throw JSONException("Stroke needs a color"),
                JsonReader.readExpression(json, "width", JsonReader.longReader, env.logger, ValueValidator(13))
                    ?: Expression(1L)
            )
        }
    }
}

/**
 * Parsing a template gives the same type as parsing the value.
 */
typealias StrokeTemplate = StrokeValue
