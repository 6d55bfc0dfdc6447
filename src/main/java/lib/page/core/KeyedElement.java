package lib.page.core;

/** An element stored under a ColorProvider key; it declares nothing itself. */
public interface KeyedElement {
}
