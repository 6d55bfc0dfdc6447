package lib.page.core;

/**
 * What a home page is asked for.
 */
public final class HomePageRequest {
}
