/*
 * A JSON processing exception that records the parser's current location when a parser is given,
 * and a null location otherwise.
 */
package lib.page.core;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

public class WrappedException extends JsonProcessingException {
    /**
     * Keeps the number format failure as the cause.
     */
    public WrappedException(JsonParser parser, String message, NumberFormatException numberFormatException) {
        super(message, parser == null ? null : parser.currentLocation(), numberFormatException);
    }

    public WrappedException(JsonParser parser, String message) {
        super(message, parser == null ? null : parser.currentLocation(), null);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
