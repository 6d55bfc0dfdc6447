package lib.page.core;

import android.os.SystemClock;

public final class ElapsedTimeUtils {
  /**
   * Equals 1e-6; for example, 2,500,000 ns times this gives 2.5 ms.
   */
  public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

  /** Returns double for elapsed time from the given start time in milliseconds. */
  public static double elapsedMillis(long startNanos) {
    return ((SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS);
  }

  public static final int DEFAULT_FLAG = 0;
}
