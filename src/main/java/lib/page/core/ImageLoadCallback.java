package lib.page.core;

/**
 * Hears how an image load that an DivImageLoader started ends.
 */
public interface ImageLoadCallback {
}
