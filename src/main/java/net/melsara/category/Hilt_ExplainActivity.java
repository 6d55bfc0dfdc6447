/*
 * Injects ExplainActivity's dependencies as soon as the activity has a Context. The constructor
 * registers a listener that calls inject(). inject() casts the lazily built component to
 * ExplainActivityInjector and passes it this activity cast to ExplainActivity, so only
 * ExplainActivity or its subclasses can extend this base. One component manager is created under a
 * lock and shared by generatedComponent() and componentManager(). The view model factory wraps the
 * inherited default factory.
 */
package net.melsara.category;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.ActivityComponentManager;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.ExplainActivityInjector;
import lib.page.core.HiltViewModelFactories;

import net.melsara.LockScreenActivity;

public abstract class Hilt_ExplainActivity extends LockScreenActivity implements ComponentManagerProvider {
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject() run its body at most once, even if the context callback fires again.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public Hilt_ExplainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, so the listener is already in place when the context
        // first becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ExplainActivity.this.inject();
            }
        });
    }

    public ComponentManagerProvider componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injector runs, so a nested call made during injection returns early
        // instead of injecting twice.
        this.injected = true;
        ExplainActivityInjector injector = (ExplainActivityInjector) generatedComponent();
        ExplainActivity explainActivity = (ExplainActivity) this;
        injector.injectExplainActivity(explainActivity);
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
