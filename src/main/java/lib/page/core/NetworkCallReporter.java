/*
 * A runnable that sends one network-call record, made of the URL and its millisecond timestamp,
 * through the owner's monitor client as a bundle with message code 233.
 */
package lib.page.core;

import android.os.Bundle;

public final class NetworkCallReporter implements Runnable {
    public final MonitorHelper owner;
    public final long timestampMillis;
    public final String url;

    public NetworkCallReporter(MonitorHelper owner, long timestampMillis, String url) {
        this.owner = owner;
        this.timestampMillis = timestampMillis;
        this.url = url;
    }

    @Override
    public void run() {
        // The client is read when run executes, not when the reporter is built.
        final MonitorClient sender = this.owner.monitorClient;

        Bundle data = new Bundle();
        data.putString("NETWORK_CALL_URL", url);
        data.putLong("NETWORK_CALL_TIMESTAMP", timestampMillis);
        sender.sendMessage(233, data, null);
     }
}
