package lib.page.core;

/** Supplies a color scheme; its keys name the elements stored with it. */
public interface ColorProvider {
    ColorValue getColorScheme();

    /**
     * A typed key of an element stored with a scheme; it declares no members.
     */
    abstract class Key<E> {
    }
}
