package lib.page.core;

import android.content.Context;
import android.os.Messenger;

/**
 * Links the SDK to the Taboola monitor. The SDK is in debug mode while a monitor is connected.
 */
public final class MonitorHelper {
    public MonitorClient monitorClient = new MonitorClient(null);

    /** Connects to the monitor behind the given messenger; null leaves the SDK without one. */
    public void init(Context context, Messenger monitor) {
        // Replaces any earlier client. A null messenger sets a client with no monitor, so debug
        // mode goes off.
        monitorClient = new MonitorClient(monitor);
    }

    public boolean isDebugMode() {
        return monitorClient.isConnected();
    }
}
