/*
 * Parses a circle shape from JSON into a template that is resolved later into a CircleModel, and
 * writes it back to JSON. Each field is read with the matching field of the parent template, data,
 * passed along as a fallback. resolve then builds the model from rawData and passes a reader
 * object for each key. When the radius resolves to null, it is replaced by a default of 10.
 */
package lib.page.core

import org.json.JSONObject

class CircleTemplate(
    env: ParseEnv,
    data: CircleTemplate?,
    topLevel: Boolean,
    json: JSONObject
) : Template, TemplateParser<CircleModel> {
    /**
     * The color expression is read under background_color and passed through
     * ColorValidators.valid, with the color reader as its parser.
     */
    val backgroundColor: Expression<Int>? =
        JsonFieldReader.readExpressionField(
            json,
            "background_color",
            topLevel,
            data?.backgroundColor,
            ColorFieldParser.colorReader,
            env.logger,
            ColorValidators.valid
        )

    val radius: CornerRadiusTemplate? =
        JsonFieldReader.readObjectField(
            json,
            "radius",
            topLevel,
            data?.radius,
            CornerRadiusTemplate.parser,
            env.logger,
            env
        )

    val stroke: StrokeTemplate? =
        JsonFieldReader.readObjectField(
            json,
            "stroke",
            topLevel,
            data?.stroke,
            StrokeTemplate.parser,
            env.logger,
            env
        )

    override fun resolve(env: ParseEnv, rawData: JSONObject): CircleModel {
        // The radius is never null in the model because a null result falls back to defaultRadius,
        // while stroke stays nullable.
        return CircleModel(
            resolveExpression(backgroundColor, env, "background_color", rawData, BackgroundColorReader),
            resolveTemplate(radius, env, "radius", rawData, RadiusReader) ?: defaultRadius,
            resolveTemplate(stroke, env, "stroke", rawData, StrokeReader)
        )
    }

    override fun toJson() = JSONObject().also {
        JsonWriter.writeExpression(
            it,
            "background_color",
            backgroundColor,
            ColorFieldParser.defaultColor
        )
        JsonWriter.writeField(it, "radius", radius)
        JsonWriter.writeField(it, "stroke", stroke)
        // The type discriminator "circle" is written into every JSON output.
        JsonTypeWriter.write(it, "type", "circle", JsonTypeWriter.ValueConverter.DEFAULT)
    }

    object BackgroundColorReader :
        (String, JSONObject, ParseEnv) -> Expression<Int>? {
        override fun invoke(key: String, json: JSONObject, env: ParseEnv) =
            JsonReader.readExpression(
                json,
                key,
                ColorFieldParser.colorReader,
                env.logger,
                ColorValidators.valid
            )
    }

    object RadiusReader :
        (String, JSONObject, ParseEnv) -> CornerRadiusValue {
        /**
         * When readObject returns null, defaultRadius is used, so this reader's result is
         * non-null.
         */
        override fun invoke(key: String, json: JSONObject, env: ParseEnv) =
            JsonReader.readObject(json, key, CornerRadiusValue.parser, env.logger, env)
                ?: defaultRadius
    }

    object StrokeReader :
        (String, JSONObject, ParseEnv) -> StrokeValue? {
        override fun invoke(key: String, json: JSONObject, env: ParseEnv) =
            JsonReader.readObject(json, key, StrokeValue.parser, env.logger, env)
    }

    companion object {
        /**
         * This shared fallback radius of 10 is used by both resolve and RadiusReader.
         */
        val defaultRadius = CornerRadiusValue(
            Expression.toBox(10L)
        )
    }
}
