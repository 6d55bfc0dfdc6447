package lib.page.core;

/**
 * This is deprecated and declares nothing, so subclasses must implement all of ResourceTarget
 * themselves.
 */
@Deprecated
public abstract class ResourceWrapper<ResourceT> implements ResourceTarget<ResourceT> {
}
