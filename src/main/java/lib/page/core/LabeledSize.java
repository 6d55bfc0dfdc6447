/*
 * Immutable label with a float width and height. The constructor takes label, width, height in
 * that order.
 */
package lib.page.core;

public final class LabeledSize {
    public final float height;
    public final String label;
    public final float width;

    public LabeledSize(String label, float width, float height) {
        this.label = label;
        this.height = height;
        this.width = width;
    }
}
