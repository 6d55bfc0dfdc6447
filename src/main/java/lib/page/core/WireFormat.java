package lib.page.core;

/** The wire forms of requests and responses. */
public final class WireFormat {
    /**
     * It only holds the two wire types and is never instantiated.
     */
    private WireFormat() {
    }

    public interface EncodedRequest {
    }

    public interface DecodedResponse {
    }
}
