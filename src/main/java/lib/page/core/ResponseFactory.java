/*
 * Codec contract: encode gives the wire form of an outgoing request, and decode reads an incoming
 * response.
 */
package lib.page.core;

public interface ResponseFactory {
    WireFormat.EncodedRequest encode(OutgoingRequest request);
    WireFormat.DecodedResponse decode(IncomingResponse response);
}
