package lib.page.core;

/** Binds a view; its callback is what a ViewBinderFactory creates. */
public final class ViewBinder {
    /**
     * It has no instances; it only names the Callback type.
     */
    private ViewBinder() {
    }

    public interface Callback {
    }
}
