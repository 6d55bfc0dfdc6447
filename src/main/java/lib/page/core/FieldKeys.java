package lib.page.core;

public final class FieldKeys {
    /**
     * Six short JSON field names, kept together as one options set in this order.
     */
    public static final JsonTokenReader.Options keys = JsonTokenReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
