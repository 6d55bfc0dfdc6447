package lib.page.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads a JSON object into a new instance of a class: a map gets every entry, any other class the
 * fields named in the JSON.
 */
public final class JsonDecoder extends ReflectiveInstantiator {
    public JsonDecoder() {
        super(false);
    }

    /** Null for null text, text that is not a JSON object, or a class that can't be created. */
    @SuppressWarnings("unchecked")
    public Object decode(String json, Class<?> type) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Object target = instantiate(type);
            if (target instanceof Map) {
                // A map keeps every key as it is, and a JSON null becomes a Java null rather than
                // JSONObject.NULL.
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    ((Map<String, Object>) target).put(key, object.isNull(key) ? null : object.get(key));
                }
            } else if (target != null) {
                for (Field field : getFields(target)) {
                    // Static fields and fields the JSON lacks keep the value the new instance has.
                    // JSON keys with no matching field are ignored.
                    if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
                        field.setAccessible(true);
                        // The JSON value is set as it is. A type that does not fit the field
                        // throws, and the whole decode then returns null.
                        field.set(target, object.isNull(field.getName()) ? null : object.get(field.getName()));
                    }
                }
            }
            return target;
        } catch (Exception e) {
            Logger.logError("tl", "Failed decoding " + type + ": " + e);
            return null;
        }
    }
}
