/*
 * Tracks Glide requests so that incomplete ones can be cleared and restarted; while paused,
 * restarts are held back in a pending set.
 */
package lib.page.core;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean isPaused;
    /**
     * Strong references to requests that were cleared while paused.
     */
    public final HashSet pendingRequests;
    /**
     * Weakly keyed, so a request drops out once nothing else references it.
     */
    public final Set<Request> requests;

    public RequestTracker() {
        this.requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
        this.pendingRequests = new HashSet();
    }

    /**
     * Returns true for null without clearing anything. Otherwise the request leaves both sets and
     * is cleared if it was in either one. A request found only in pendingRequests gives true and
     * is cleared; one in neither set gives false and is left alone.
     */
    public final boolean removeRequest(@Nullable final Request request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        final boolean inRequests = this.requests.remove(request);
        if (!this.pendingRequests.remove(request)) {
            removed = (inRequests && removed);
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public final void restartIncomplete() {
        // Iterates a snapshot, so the loop does not walk the weak set directly while requests are
        // cleared and restarted.
        final Iterator<Request> iterator = Util.getSnapshot(this.requests).iterator();
        while (iterator.hasNext()) {
            final Request request = iterator.next();
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                }
                else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append(super.toString()).append("{numRequests=");
        final Set<Request> requests = this.requests;
        final StringBuilder append2 = append.append(requests.size()).append(", isPaused=");
        return append2.append(this.isPaused).append("}").toString();
    }
}
