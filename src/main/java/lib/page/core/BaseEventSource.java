/*
 * Abstract base joining EventSource and EventEmitter without declaring any members.
 */
package lib.page.core;

public abstract class BaseEventSource implements EventSource, EventEmitter {
}
