/*
 * Watches the main thread for stalls and keeps reports of them across launches. The constructor
 * registers with the config manager and sends the reports stored earlier before anything else.
 * Once config is ready, the thread starts unless the "disableAnrHandler" flag is set. It then
 * posts an empty task to the front of the main queue every five seconds. A task still queued after
 * the sleep means a stall, and the first thread whose stack text passes the filter is saved under
 * a timestamp key. Detection then stops.
 */
package lib.page.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taboola.android.Taboola;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AnrWatchdog extends Thread implements ConfigListener {
    public static final int INITIAL_STATE;
    public final ConfigManager manager;
    public final Handler mainHandler;
    /**
     * Empty probe posted to the main queue; only whether it is still pending matters.
     */
    public final TickTask ticker;
    /**
     * Set on the first detected stall or a missing handler, ending the run loop for good.
     */
    public boolean stopped = false;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Registering before anything else means onConfigReady or onError will later remove this
     * listener, and at most one of them starts the thread.
     */
    public AnrWatchdog(ConfigManager configManager) {
        this.manager = configManager;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.ticker = new TickTask();
        configManager.listeners.add(this);
        // Send the reports saved earlier, then clear them
        Context context = SdkGlobals.getInstance().context;
        if (context != null) {
            String savedReports = SharedPrefs.getString(context, "anrReport", null);
            // A missing or unreadable stored value decodes to null, which becomes an empty map, so
            // the loop below simply has nothing to send.
            HashMap hashMap = (HashMap) new JsonDecoder().decode(savedReports, HashMap.class);
            if (hashMap == null) {
                hashMap = new HashMap();
            }
            Iterator iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                AnrReportEvent event = new AnrReportEvent(value, key);
                // The network manager is asked for the handler once per entry; when it is absent,
                // that report is only logged.
                TBLKustoHandler kustoHandler = Taboola.getTaboolaImpl().getNetworkManager().getKustoHandler();
                if (kustoHandler != null) {
                    kustoHandler.sendEventToKusto(event, new TblanrFetchHandler());
                } else {
                    Logger.warn("cj4", "TBLANRHandler | TBLKustoHandler is null when trying to send a report");
                }
                // Each entry is removed after being handed off or logged, so the map written back
                // below is empty.
                iterator.remove();
            }
            SharedPrefs.putString(context, "anrReport", new JsonEncoder(false).encode(hashMap));
        } else {
            Logger.warn("cj4", "TBLANRHandler | Failed sending report since context is null");
        }
    }

    /**
     * Thread.start may run only once per thread, so this callback must not cause a second start;
     * removing the listener first keeps it from being called again.
     */
    @Override
    public final void onConfigReady() {
        this.manager.listeners.remove(this);
        // The flag defaults to false, so the watchdog runs unless config explicitly disables it.
        if (!this.manager.getBoolean(null, "disableAnrHandler", false)) {
            start();
        }
    }

    @Override
    public final void onError(String message) {
        this.manager.listeners.remove(this);
        Logger.warn("cj4", message);
    }

    /**
     * One pass: post the probe at the front, sleep five seconds, then check whether the probe is
     * still queued.
     */
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (!isInterrupted() && !this.stopped) {
            Handler handler = this.mainHandler;
            if (handler == null) {
                Logger.warn("cj4", "Unable to proceed, mHandler is null");
                this.stopped = true;
                return;
            }
            // Posting at the front means a slow task already queued cannot delay the probe; only a
            // main thread that is busy or blocked leaves it pending.
            handler.postAtFrontOfQueue(this.ticker);
            try {
                // An interruption only cuts the wait short and is logged; the check below still
                // runs for this pass.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                Logger.error("cj4", String.format("Unable to call thread sleep to check possible ANR, received message %s", e.getLocalizedMessage()), e);
            }
            // The tick is still queued, so the main thread did not run it in time
            if (handler.hasMessages(0)) {
                StringBuilder sb = new StringBuilder();
                Logger.warn("cj4", "ANR Occurred");
                // The stack of every live thread is flattened into one string of class name,
                // method name and line number per frame, with no separators.
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    for (StackTraceElement stackTraceElement : thread.getStackTrace()) {
                        sb.append(stackTraceElement.getClassName());
                        sb.append(stackTraceElement.getMethodName());
                        sb.append(stackTraceElement.getLineNumber());
                    }
                    // A thread is kept only when its text matches the filter and it is not this
                    // watchdog itself; otherwise the builder is cleared for the next thread.
                    if (!StackTraceFilter.matches(sb.toString()) || thread.getId() == Thread.currentThread().getId()) {
                        sb.setLength(0);
                    } else {
                        // The current time in milliseconds becomes the map key, so two reports
                        // within the same millisecond collapse into one.
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String report = sb.toString();
                        Context context = SdkGlobals.getInstance().context;
                        if (context == null) {
                            Logger.warn("cj4", "TBLANRHandler | Failed saving report since context is null");
                        } else {
                            String savedReports = SharedPrefs.getString(context, "anrReport", null);
                            HashMap hashMap = (HashMap) new JsonDecoder().decode(savedReports, HashMap.class);
                            if (hashMap == null) {
                                hashMap = new HashMap();
                            }
                            // An existing key is never overwritten; the report is written to
                            // storage only when its timestamp is new.
                            if (!hashMap.containsKey(timestamp)) {
                                hashMap.put(String.valueOf(timestamp), report);
                                SharedPrefs.putString(context, "anrReport", new JsonEncoder(false).encode(hashMap));
                            }
                        }
                        // Only the first matching thread is recorded per stall.
                        break;
                    }
                }
                // Reached whether or not any thread matched, so the watchdog reports at most one
                // stall per run.
                this.stopped = true;
            }
        }
    }
}
