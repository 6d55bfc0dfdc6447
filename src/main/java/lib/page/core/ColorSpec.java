package lib.page.core;

/**
 * Adds a role type to the color scheme supplied through ColorProvider.
 */
public interface ColorSpec extends ColorProvider {
    @Override
    ColorValue getColorScheme();

    ColorRoleType getType();
}
