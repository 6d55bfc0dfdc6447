package lib.page.core;

import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Thrown when the same field name is written twice within one object.
 */
public final class DuplicateFieldException extends JsonProcessingException
{
    public DuplicateFieldException(String message)
    {
        // Only the message is kept; both other base arguments are always null.
        super(message, null, null);
    }
}
