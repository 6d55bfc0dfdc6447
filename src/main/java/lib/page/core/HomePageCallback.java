package lib.page.core;

/**
 * Told about a home page's content.
 */
public interface HomePageCallback {
}
