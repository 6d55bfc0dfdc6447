/*
 * Binds an index and a target to one of two callbacks. As a task continuation it forwards the task
 * to the credentials provider, and as a scroll listener it forwards the scroll to the search
 * history fragment. The constructor used decides which role is valid, because the other method
 * would cast target to the wrong type and throw.
 */
package lib.page.core;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

import net.melsara.ui.search.history.SearchHistoryFragment;

public final class TargetBoundListener implements Continuation, NestedScrollView.OnScrollChangeListener {
    public final int index;
    public final Object target;

    public TargetBoundListener(FirebaseAuthCredentialsProvider firebaseAuthCredentialsProvider, int index) {
        this.target = firebaseAuthCredentialsProvider;
        this.index = index;
    }

    public TargetBoundListener(int index, SearchHistoryFragment searchHistoryFragment) {
        this.index = index;
        this.target = searchHistoryFragment;
    }

    @Override
    public Object then(Task task) {

        // Passes the bound index with the task, so one provider can tell apart continuations built
        // with different indexes.
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.target, this.index, task);

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        SearchHistoryFragment.onScrollChanged(this.index, (SearchHistoryFragment) this.target, v,scrollX,scrollY,oldScrollX,oldScrollY);
    }
}
