package lib.page.core;

/** A color scheme as a ColorProvider supplies it; it declares nothing itself. */
public interface ColorValue {
}
