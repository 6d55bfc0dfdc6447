/*
 * Turns a map or plain object into JSON text through org.json. Fields come from the inherited
 * getFields, and put decides by serializeNulls whether null values appear.
 */
package lib.page.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a map, or an object's own fields, as a JSON object. Null values are written only when
 * serializeNulls is set.
 */
public final class JsonEncoder extends ReflectiveInstantiator {
    public JsonEncoder(boolean serializeNulls) {
        super(serializeNulls);
    }

    public String encode(Object value) {
        JSONObject object = new JSONObject();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    put(object, String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (value != null) {
                for (Field field : getFields(value)) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        put(object, field.getName(), field.get(value));
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError("tl", "Failed encoding " + value + ": " + e);
        }
        return object.toString();
    }

    private void put(JSONObject object, String key, Object value) throws Exception {
        if (value != null || serializeNulls) {
            // JSONObject.put with a plain null removes the key, so JSONObject.NULL is needed to
            // write it. A null name gives {"name":null} when serializeNulls is set and nothing
            // otherwise.
            object.put(key, value == null ? JSONObject.NULL : value);
        }
    }
}
