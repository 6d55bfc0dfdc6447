package lib.page.core;

/**
 * Receives a width and height, in that argument order.
 */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
