package lib.page.core

import org.json.JSONObject

/**
 * A template that resolves into its model against a card's raw data.
 */
interface TemplateParser<T> {
    /**
     * Values the template holds win; rawData fills in only what they lack.
     */
    fun resolve(env: ParseEnv, rawData: JSONObject): T
}

/**
 * The value the template holds wins; without one, reader reads key from the raw data.
 */
fun <T : Any> resolveExpression(
    field: Expression<T>?,
    env: ParseEnv,
    key: String,
    rawData: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> Expression<T>?
): Expression<T>? = field ?: reader(key, rawData, env)

/**
 * As resolveExpression, for a nested object.
 */
fun <T : Any> resolveTemplate(
    field: T?,
    env: ParseEnv,
    key: String,
    rawData: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> T?
): T? = field ?: reader(key, rawData, env)
