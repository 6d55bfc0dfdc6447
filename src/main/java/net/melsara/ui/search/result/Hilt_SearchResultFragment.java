/*
 * A Fragment base class that gives its subclass a context-wrapped, component-backed setup and
 * injects it once when attached. On attach, it first runs the framework callback, then builds one
 * FragmentContextWrapper around the real context, then casts the lazily created component to
 * SearchResultFragmentInjector to inject the SearchResultFragment. getContext and the layout
 * inflater hand out that wrapper. The view model factory is routed through HiltViewModelFactories.
 * The component manager is built once under a lock, and an injected flag stops repeat injection.
 */
package net.melsara.ui.search.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.SearchResultFragmentInjector;
import lib.page.core.Checks;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.FragmentContextWrapper;
import lib.page.core.FragmentComponentManager;
import lib.page.core.ContextFixFlags;

public abstract class Hilt_SearchResultFragment extends Fragment implements ComponentManagerProvider {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unsynchronized first check in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, when the wrapper is built; it stays false until then, so getContext returns null
     * before the first attach.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so any later onAttach call skips injection.
     */
    private boolean injected = false;

    public Hilt_SearchResultFragment() {
    }

    public Hilt_SearchResultFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep the first
     * wrapper, which is why onAttach(Activity) checks that it still belongs to the same activity.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixFlags.isGetContextFixEnabled(super.getContext());
        }
    }

    public ComponentManagerProvider componentManager() {
        return getComponentManager();
    }

    @Override // lib.page.core.ComponentManagerProvider
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the fast path skips the lock once the manager exists, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Not final, so a subclass can change which manager getComponentManager caches.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attachment super.getContext() is null; with the flag false this returns null
        // instead of building a wrapper around a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives HiltViewModelFactories both this fragment and the framework default, and it picks
        // the factory used.
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException unless the component implements
            // SearchResultFragmentInjector and this object is a SearchResultFragment.
            SearchResultFragmentInjector injector = (SearchResultFragmentInjector) generatedComponent();
            SearchResultFragment fragment = (SearchResultFragment) this;
            injector.injectSearchResultFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so super.getContext() is non-null when the wrapper captures
        // it.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper already exists for a different activity, as with a fragment that is
        // reattached to a new activity.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper of the framework inflater, not the cached
        // componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
