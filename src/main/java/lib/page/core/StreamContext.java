package lib.page.core;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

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
        // a field name is only accepted in an object (type 2) that awaits a name
        if (_type != 2 || expectingValue) {
            return 4;
        }
        expectingValue = true;
        this.fieldName = fieldName;
        if (scope != null && scope.isDup(fieldName)) {
            final String msg = "Duplicate field '"+fieldName+"'";
            Object source = scope.getSource();
            if (source instanceof JsonGenerator) {
                JsonGenerator generator = (JsonGenerator) source;
            }
            throw new DuplicateFieldException(msg);
        }
        // 0 marks the first field of this object and 1 any later field.
        return (_index < 0) ? 0 : 1;
    }

    public final int advance() {
        if (_type == 2) {
            if (!expectingValue) {
                // In an object, a value must follow a name; otherwise 5 is returned and the state
                // is unchanged.
                return 5;
            }
            expectingValue = false;
            _index++;
            return 2;
        }
        // Array or Root
        if (_type == 1) {
            // Array: 0 for the first element, then 1. Root: 0 for the first value, then 3 for each
            // later one.
            return (_index++ >= 0) ? 1 : 0;
        }
        return (++_index != 0) ? 3 : 0;
    }
}
