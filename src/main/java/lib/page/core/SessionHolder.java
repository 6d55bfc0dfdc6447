/*
 * Keeps one session id, the source that set it, and when it was set, with every access
 * synchronized. The first source to arrive sticks. That source may replace the id at any time, but
 * another source can take over only after more than five minutes without an update. getSessionId
 * answers "init" while no id is set.
 */
package lib.page.core;

import android.text.TextUtils;

import com.taboola.android.annotations.TBL_SESSION_ID_SOURCE;

public final class SessionHolder {
    public String sessionId;
    public long sessionStartedAt;
    public String sessionSource;

    public SessionHolder() {
        this.sessionStartedAt = 0L;
    }

    public final synchronized String getSessionId() {
        String id;
        // Null and the empty string both count as unset.
        if (TextUtils.isEmpty(this.sessionId)) {
            id = "init";
        } else {
            id = this.sessionId;
        }
        return id;
    }

    public final synchronized void updateSession(String sessionId, @TBL_SESSION_ID_SOURCE String source) {
        long currentTimeMillis;
        // The first caller claims the source, so the equality test below passes and its id is
        // taken at once.
        if (TextUtils.isEmpty(this.sessionSource)) {
            this.sessionSource = source;
        }
        if (this.sessionSource.equals(source)) {
            this.sessionStartedAt = System.currentTimeMillis();
            this.sessionId = sessionId;
        } else {
            currentTimeMillis = System.currentTimeMillis();
            // Example: source A sets an id at 0 s; source B at 200 s is ignored; B at 301 s
            // replaces the id and becomes the sticky source.
            if (currentTimeMillis - this.sessionStartedAt > 300000) {
                this.sessionStartedAt = currentTimeMillis;
                this.sessionId = sessionId;
                this.sessionSource = source;
            }
        }
    }
}
