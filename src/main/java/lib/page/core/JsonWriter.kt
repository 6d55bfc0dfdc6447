package lib.page.core

import org.json.JSONObject

/**
 * Writes the fields of a template back into JSON; absent fields are left out.
 */
object JsonWriter {
    fun <T : Any> writeExpression(json: JSONObject, key: String, field: Expression<T>?, converter: JsonTypeWriter.ValueConverter<T>) {
        JsonTypeWriter.writeExpression(json, key, field, converter)
    }

    fun writeField(json: JSONObject, key: String, field: Template?) {
        // A null field writes nothing. Otherwise the template's own JSON is nested under key.
        JsonTypeWriter.write(json, key, field?.toJson(), JsonTypeWriter.ValueConverter.DEFAULT)
    }
}
