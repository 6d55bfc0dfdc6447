package lib.page.core

import org.json.JSONObject

/**
 * Reads a template's fields: a key the JSON holds is read with JsonReader, and an absent one
 * takes fallback, the parent template's field. Templates here hold no references into the data,
 * so topLevel, which allows them in DivKit, changes nothing.
 */
object JsonFieldReader {
    /**
     * A key that is present but cannot be read gives null, not fallback. readExpression logs it
     * and the parent's value is not used.
     */
    fun <T : Any> readExpressionField(
        json: JSONObject,
        key: String,
        topLevel: Boolean,
        fallback: Expression<T>?,
        reader: (Any) -> T?,
        logger: (Exception) -> Unit,
        validator: SingleValueValidator
    ): Expression<T>? =
        if (json.has(key)) JsonReader.readExpression(json, key, reader, logger, validator) else fallback

    /**
     * In the same way, a present key that is not an object or fails to parse gives null, not
     * fallback.
     */
    fun <T> readObjectField(
        json: JSONObject,
        key: String,
        topLevel: Boolean,
        fallback: T?,
        parser: (ParseEnv, JSONObject) -> T,
        logger: (Exception) -> Unit,
        env: ParseEnv
    ): T? = if (json.has(key)) JsonReader.readObject(json, key, parser, logger, env) else fallback
}
