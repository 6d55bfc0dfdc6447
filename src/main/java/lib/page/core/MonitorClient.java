package lib.page.core;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Sends messages to the Taboola monitor, a debugging app, through its messenger. Without one,
 * messages go nowhere.
 */
public final class MonitorClient {
    private final Messenger monitor;

    public MonitorClient(Messenger monitor) {
        this.monitor = monitor;
    }

    public boolean isConnected() {
        return monitor != null;
    }

    public void sendMessage(int what, Bundle data, Messenger replyTo) {
        if (monitor == null) {
            return;
        }
        // obtain takes a Message from the shared pool instead of allocating one.
        Message message = Message.obtain(null, what);
        message.setData(data);
        message.replyTo = replyTo;
        try {
            monitor.send(message);
        } catch (RemoteException e) {
            Logger.error("MonitorClient", "Monitor is gone", e);
        }
    }
}
