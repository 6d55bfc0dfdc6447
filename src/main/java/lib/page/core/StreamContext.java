package lib.page.core;

/**
 * 構文カウント情報
 *
 */
public final class StreamContext extends StreamContextBase {
    public String fieldName;

    public boolean expectingValue;

    public final StreamContext parent;

    public final NameScope scope;

    public StreamContext current;

    public StreamContext(final int type, final StreamContext parent, final NameScope scope) {
        this.type = type;
        this.parent = parent;
        this.scope = scope;
        // An index of -1 marks "nothing written yet", so the first entry can be told apart from
        // later ones.
        this.index = -1;
    }

    @Override
    public final String getCurrentName() {
        return fieldName;
    }

    public final int writeFieldName(final String fieldName) throws StreamProcessingException {
        // a field name is only accepted in an object (type 2) that awaits a name
        if (type != 2 || expectingValue) {
            return 4;
        }
        expectingValue = true;
        this.fieldName = fieldName;
        if (scope != null && scope.contains(fieldName)) {
            final String msg = "Duplicate field '"+fieldName+"'";
            Object source = scope.source;
            if (source instanceof StreamGenerator) {
                StreamGenerator generator = (StreamGenerator) source;
            }
            throw new DuplicateFieldException(msg);
        }
        // 0 marks the first field of this object and 1 any later field.
        return (index < 0) ? 0 : 1;
    }

    public final int advance() {
        if (type == 2) {
            if (!expectingValue) {
                // In an object, a value must follow a name; otherwise 5 is returned and the state
                // is unchanged.
                return 5;
            }
            expectingValue = false;
            index++;
            return 2;
        }
        // Array or Root
        if (type == 1) {
            // Array: 0 for the first element, then 1. Root: 0 for the first value, then 3 for each
            // later one.
            return (index++ >= 0) ? 1 : 0;
        }
        return (++index != 0) ? 3 : 0;
    }
}
