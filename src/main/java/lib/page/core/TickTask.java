/*
 * Runnable that does nothing; AnrWatchdog posts it only to see whether the main queue ran it.
 */
package lib.page.core;

public final class TickTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
    }
}
