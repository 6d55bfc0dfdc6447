package lib.page.core;

/**
 * The manager of demand views; this build of the SDK has none, so TaboolaImpl returns null.
 */
public final class DemandViewManager {
}
