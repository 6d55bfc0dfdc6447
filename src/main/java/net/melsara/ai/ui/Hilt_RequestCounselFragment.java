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

import lib.page.core.fs;
import lib.page.core.ie0;
import lib.page.core.iv1;
import lib.page.core.n25;
import lib.page.core.os1;
import lib.page.core.ps1;

/**
 * Base for the fragment that wires injection: a wrapped context, a lazily built component manager
 * and a one-time inject step on attach.
 */
public abstract class Hilt_RequestCounselFragment extends Fragment implements iv1 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private volatile os1 componentManager = null;
    private boolean injected = false;

    public Hilt_RequestCounselFragment() {
    }

    public Hilt_RequestCounselFragment(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        // Built once only. The wrapper and the ps1 flag both come from the host context available
        // at first call.
        if (this.componentContext == null) {
            this.componentContext = new n25(super.getContext(), this);
            this.disableGetContextFix = ps1.a(super.getContext());
        }
    }

    public iv1 componentManager() {
        return lazyComponentManager();
    }

    public os1 createComponentManager() {
        return new os1(this);
    }

    @Override // lib.page.core.iv1
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a host context, null is returned unless ps1 set the flag, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ie0.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject, so this guard ensures members are injected once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RequestCounselFragment_GeneratedInjector) generatedComponent()).injectRequestCounselFragment((RequestCounselFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an n25 wrapper so inflated views resolve through this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new n25(onGetLayoutInflater, this));
    }

    public final os1 lazyComponentManager() {
        // Double-checked locking: the volatile field and the recheck inside the lock guarantee a
        // single manager instance.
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
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = true;
        // A saved wrapper tied to a different activity signals reattachment to a new host, which
        // fs.u rejects.
        if (contextWrapper != null && os1.b(contextWrapper) != activity) {
            sameContext = false;
        }
        fs.u(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
