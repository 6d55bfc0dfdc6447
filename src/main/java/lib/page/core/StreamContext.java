package lib.page.core;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;
import com.fasterxml.jackson.core.json.JsonWriteContext;

/**
 * 構文カウント情報
 *
 */
public final class StreamContext extends JsonStreamContext {
    public String fieldName;

    public boolean expectingValue;

    public final StreamContext parent;

    public final DupDetector scope;

    public StreamContext current;

    public StreamContext(final int type, final StreamContext parent, final DupDetector scope) {
        this._type = type;
        this.parent = parent;
        this.scope = scope;
        // An index of -1 marks "nothing written yet", so the first entry can be told apart from
        // later ones.
        this._index = -1;
    }

    @Override
    public final String getCurrentName() {
        return fieldName;
    }

    @Override
    public final StreamContext getParent() {
        return parent;
    }

    public final int writeFieldName(final String fieldName) throws JsonProcessingException {
        // a field name is only accepted in an object that awaits a name
        if (_type != TYPE_OBJECT || expectingValue) {
            return JsonWriteContext.STATUS_EXPECT_VALUE;
        }
        expectingValue = true;
        this.fieldName = fieldName;
        if (scope != null && scope.isDup(fieldName)) {
            final String msg = "Duplicate field '"+fieldName+"'";
            throw new DuplicateFieldException(msg);
        }
        // The first field of this object needs no comma; any later field does.
        return (_index < 0) ? JsonWriteContext.STATUS_OK_AS_IS : JsonWriteContext.STATUS_OK_AFTER_COMMA;
    }

    public final int advance() {
        if (_type == TYPE_OBJECT) {
            if (!expectingValue) {
                // In an object, a value must follow a name; otherwise STATUS_EXPECT_NAME is
                // returned and the state is unchanged.
                return JsonWriteContext.STATUS_EXPECT_NAME;
            }
            expectingValue = false;
            _index++;
            return JsonWriteContext.STATUS_OK_AFTER_COLON;
        }
        // Array or Root
        if (_type == TYPE_ARRAY) {
            // Array: no comma before the first element, then a comma. Root: nothing before the
            // first value, then a space before each later one.
            return (_index++ >= 0) ? JsonWriteContext.STATUS_OK_AFTER_COMMA : JsonWriteContext.STATUS_OK_AS_IS;
        }
        return (++_index != 0) ? JsonWriteContext.STATUS_OK_AFTER_SPACE : JsonWriteContext.STATUS_OK_AS_IS;
    }
}
