package lib.page.core.util;

/**
 * The throttle of a click listener: while throttled it lets no click through, and releasing the
 * throttle lets the next one through.
 */
public class OnThrottleClickListener {
    public boolean throttled;

    /**
     * Only clears the flag, so the next click goes through; a null listener throws.
     */
    public static void releaseThrottle(OnThrottleClickListener listener) {
        listener.throttled = false;
    }
}
