package lib.page.core;

/**
 * Argument and state checks of the hand-written injection code and of this library.
 */
public final class Checks {
    /**
     * Only static methods; no instance is made.
     */
    private Checks() {
    }

    /**
     * Returns the reference, so a check can sit inside an assignment or an argument.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
