package lib.page.core;

/**
 * Thrown when the same field name is written twice within one object.
 */
public final class DuplicateFieldException extends StreamProcessingException
{
    public DuplicateFieldException(String s)
    {
        // Only the message is kept; both other base arguments are always null.
        super(s, null, null);
    }
}
