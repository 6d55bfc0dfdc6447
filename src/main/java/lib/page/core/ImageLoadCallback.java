package lib.page.core;

/**
 * Hears how an image load that an ImageLoader2 started ends.
 */
public interface ImageLoadCallback {
}
