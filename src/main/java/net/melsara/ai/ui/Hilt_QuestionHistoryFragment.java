/*
 * Base class that connects QuestionHistoryFragment to a Hilt-style component. Attaching builds one
 * FragmentContextWrapper over the host context and then injects the fragment via
 * QuestionHistoryFragment_GeneratedInjector. The FragmentComponentManager behind
 * generatedComponent is created lazily under a lock. The overrides of getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory make contexts, inflated views and
 * view model creation go through this fragment's wrapper or the Hilt factory. The injected flag
 * limits injection to one run per instance.
 */
package net.melsara.ai.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.Checks;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.FragmentContextWrapper;
import lib.page.core.FragmentComponentManager;
import lib.page.core.ContextFixFlags;

public abstract class Hilt_QuestionHistoryFragment extends Fragment implements ComponentManagerProvider {
    /**
     * Holds the wrapped host context. It is null before the first initializeComponentContext call,
     * and getContext and the onAttach(Activity) reattach check both depend on it.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until initializeComponentContext assigns it from ContextFixFlags. getContext
     * consults it only when the host context is missing.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Declared volatile because lazyComponentManager reads it outside the lock on its fast path.
     */
    private volatile FragmentComponentManager componentManager = null;
    /**
     * Guards inject. Once set to true it stays true for the life of the fragment.
     */
    private boolean injected = false;

    public Hilt_QuestionHistoryFragment() {
    }

    public Hilt_QuestionHistoryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Built once, on first call. Later calls keep the wrapper and context-fix flag taken from the host
        // context present then.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixFlags.isGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * Exposes the manager from lazyComponentManager through the ComponentManagerProvider type.
     */
    public ComponentManagerProvider componentManager() {
        return lazyComponentManager();
    }

    /**
     * Invoked by lazyComponentManager inside its lock, so it runs at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // lib.page.core.ComponentManagerProvider
    public final Object generatedComponent() {
        // The first call creates the manager. The object returned is cast in inject to
        // QuestionHistoryFragment_GeneratedInjector, so it must implement that interface.
        return lazyComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a host context, null is returned unless ContextFixFlags set the flag, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base Fragment factory is handed to HiltViewModelFactories.createFragmentFactory
        // together with this fragment.
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is marked before the component is called, so any nested inject call during
        // injection returns immediately.
        this.injected = true;
        ((QuestionHistoryFragment_GeneratedInjector) generatedComponent()).injectQuestionHistoryFragment((QuestionHistoryFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // The host is attached by super.onAttach before the wrapper is built, because
        // initializeComponentContext reads super.getContext. Injection follows once the wrapper
        // exists.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a FragmentContextWrapper so views inflated here see this fragment's
        // component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The first null test avoids locking once the manager is set. The second test, inside the
        // lock, keeps two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext runs, so only a wrapper from an earlier
        // attach is compared. On a first attach it is null and sameContext stays true.
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = true;
        // If the saved wrapper belongs to another activity, the fragment was attached to a new
        // host, and Checks.checkState rejects that.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Checks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On any later attach these calls change nothing, since the wrapper already exists and
        // inject returns early.
        initializeComponentContext();
        inject();
    }
}
