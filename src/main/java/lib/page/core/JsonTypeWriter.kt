package lib.page.core

import org.json.JSONObject

/**
 * Writes values of DivKit models into JSON, each through a converter; absent values are left out.
 */
object JsonTypeWriter {
    fun interface ValueConverter<in T> {
        fun convert(value: T): Any?

        companion object {
            @JvmField
            val DEFAULT = ValueConverter<Any?> { it }
        }
    }

    fun <T> write(json: JSONObject, key: String, value: T?, converter: ValueConverter<T>) {
        // A converter that returns null makes put remove the key, so that value is also left out.
        if (value != null) {
            json.put(key, converter.convert(value))
        }
    }

    fun <T : Any> writeExpression(json: JSONObject, key: String, expression: Expression<T>?, converter: ValueConverter<T>) {
        write(json, key, expression?.value, converter)
    }
}
