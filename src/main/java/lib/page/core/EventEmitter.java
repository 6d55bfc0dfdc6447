package lib.page.core;

/** Sends events; it declares nothing itself. */
public interface EventEmitter {
}
