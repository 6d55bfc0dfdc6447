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
        String str;
        if (TextUtils.isEmpty(this.sessionId)) {
            // Returns "init" while no id is set or the id is empty.
            str = "init";
        } else {
            str = this.sessionId;
        }
        return str;
    }

    public final synchronized void updateSession(String str, @TBL_SESSION_ID_SOURCE String str2) {
        long currentTimeMillis;
        // The first source seen becomes the owner of the session.
        if (TextUtils.isEmpty(this.sessionSource)) {
            this.sessionSource = str2;
        }
        String str3 = this.sessionSource;
        // The owning source always replaces the id. Another source takes over only when more than
        // 300000 ms, five minutes, have passed since the last change.
        if (str3.equals(str2)) {
            this.sessionStartedAt = System.currentTimeMillis();
            this.sessionId = str;
        } else {
            currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.sessionStartedAt > 300000) {
                this.sessionStartedAt = currentTimeMillis;
                this.sessionId = str;
                this.sessionSource = str2;
            }
        }
    }
}
