/*
 * Base activity that injects MainActivity's dependencies once a context is available. The
 * constructor registers a context-available listener that calls inject. inject asks a lazily
 * built, lock-guarded ActivityComponentManager for its component and passes this activity to
 * injectMainActivity. The injected flag keeps injection to once per instance.
 */
package net.melsara.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.ActivityComponentManager;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.MainActivityComponent;

import net.melsara.LockScreenActivity;

/** Hilt-generated base class for {@link MainActivity}. */
public abstract class Hilt_MainActivity extends LockScreenActivity implements ComponentManagerProvider {
  // ComponentManager is thread safe.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection so the listener or a direct call injects only once.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available, so injection is not missed.
    _initHiltInternal();
  }

  public ComponentManagerProvider componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Contruct the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    // Double-checked: unlocked volatile read, then a recheck inside the lock, so concurrent first
    // callers share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        // Fires when the context becomes available, which is where injection happens.
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityComponent) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The stock factory is handed to HiltViewModelFactories together with this activity, and it
    // decides the factory returned.
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
