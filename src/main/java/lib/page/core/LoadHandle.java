package lib.page.core;

/**
 * Stands for one image load that an DivImageLoader started.
 */
public interface LoadHandle {
}
