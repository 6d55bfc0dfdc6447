package lib.page.core;

/**
 * Stands for one image load that an ImageLoader2 started.
 */
public interface LoadHandle {
}
