package lib.page.core;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

import net.melsara.ui.search.history.SearchHistoryFragment;

/**
 * Which constructor was used decides which callback is valid. then() needs the credentials
 * provider and onScrollChange needs the fragment, and the other throws ClassCastException.
 */
public final class TargetBoundListener implements Continuation, NestedScrollView.OnScrollChangeListener {
    /**
     * Passed through unchanged to whichever target handles the callback.
     */
    public final int index;
    public final Object target;

    public TargetBoundListener(FirebaseAuthCredentialsProvider firebaseAuthCredentialsProvider, int i) {
        this.target = firebaseAuthCredentialsProvider;
        this.index = i;
    }

    public TargetBoundListener(int i, SearchHistoryFragment searchHistoryFragment) {
        this.index = i;
        this.target = searchHistoryFragment;
    }

    @Override
    public Object then(Task task) {

        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.target, this.index, task);

    }

    @Override
    public void onScrollChange(NestedScrollView v, int i, int i2, int i3, int i4) {

        SearchHistoryFragment.onScrollChanged(this.index, (SearchHistoryFragment) this.target, v,i,i2,i3,i4);
    }
}
