package lib.page.core;

/** A source of events; it declares nothing itself. */
public interface EventSource {
}
