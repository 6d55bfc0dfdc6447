package lib.page.core;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

public class WrappedException extends JsonProcessingException {
    public WrappedException(JsonParser file, String str, NumberFormatException numberFormatException) {
        // A null parser gives a null location rather than failing.
        super(str, file == null ? null : file.currentLocation(), numberFormatException);
    }

    public WrappedException(JsonParser file, String str) {
        super(str, file == null ? null : file.currentLocation(), null);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
