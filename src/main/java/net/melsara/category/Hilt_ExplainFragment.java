/*
 * Wraps the fragment's context and injects ExplainFragment's dependencies when the fragment
 * attaches. Both onAttach overloads build the wrapper around super.getContext() once and then call
 * inject(). inject() casts the lazily built component to ExplainFragmentInjector and passes it
 * this fragment cast to ExplainFragment. getContext() and onGetLayoutInflater() hand out
 * FragmentContextWrapper instances tied to this fragment instead of the bare host context. The
 * view model factory wraps the inherited default factory.
 */
package net.melsara.category;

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
import lib.page.core.ComponentManagerProvider;
import lib.page.core.ContextFixFlags;
import lib.page.core.ExplainFragmentInjector;
import lib.page.core.FragmentComponentManager;
import lib.page.core.FragmentContextWrapper;
import lib.page.core.HiltViewModelFactories;

public abstract class Hilt_ExplainFragment extends Fragment implements ComponentManagerProvider {
    /**
     * Built on the first attach and then kept, including after detach.
     */
    private ContextWrapper componentContext;
    /**
     * Holds ContextFixFlags.isGetContextFixEnabled. When it is true, getContext() skips its null
     * return while the fragment is detached.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ExplainFragment() {
    }

    private void initializeComponentContext() {
        // Only the first call creates the wrapper and reads the flag, so later calls from
        // getContext() or a second attach change nothing.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixFlags.isGetContextFixEnabled(super.getContext());
        }
    }

    public ComponentManagerProvider componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment gets null unless the flag is set. With the flag set, it gets the
        // wrapper kept from its last attach instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ExplainFragmentInjector injector = (ExplainFragmentInjector) generatedComponent();
        ExplainFragment explainFragment = (ExplainFragment) this;
        injector.injectExplainFragment(explainFragment);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection runs. On a second attach, inject() returns at once
        // because of its flag.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper means views inflated by this fragment receive a
        // context tied to it.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Passes the layout id to Fragment. No listener is registered here, because injection happens
     * in onAttach.
     */
    public Hilt_ExplainFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must belong to the activity now attaching. Reattaching to a
        // different activity fails this check, because the wrapper and the injected fields came
        // from the first one.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
