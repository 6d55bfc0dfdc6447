package lib.page.core;

/** A marker: it declares nothing itself. */
public interface OutgoingRequest {
}
