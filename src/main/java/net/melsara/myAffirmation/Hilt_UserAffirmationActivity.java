/*
 * Base activity that injects UserAffirmationActivity's dependencies when its context becomes
 * available. A listener added in the constructor calls inject. inject gets the component from a
 * lazily created ActivityComponentManager, guarded by a lock, and passes this activity to
 * injectUserAffirmationActivity. An injected flag keeps that to once per instance. ViewModel
 * creation goes through HiltViewModelFactories.
 */
package net.melsara.myAffirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.ActivityComponentManager;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.UserAffirmationComponent;

import net.melsara.LockScreenActivity;

/** Hilt-generated base class for {@link UserAffirmationActivity}. */
public abstract class Hilt_UserAffirmationActivity extends LockScreenActivity implements ComponentManagerProvider {
  // ComponentManager is thread safe.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection, so repeated calls are no-ops even if injection fails.
   */
  private boolean injected = false;

  public Hilt_UserAffirmationActivity() {
    // Registered at construction so the listener is attached before the context-available callback
    // can fire.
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
    // Double-checked lazy init: the volatile read avoids locking after creation, and the recheck
    // under the lock allows only one manager per activity.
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
        // Runs inject as soon as the context is available, before code relying on injected fields
        // can use them.
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Cast fails with ClassCastException if the component is not a UserAffirmationComponent.
      UserAffirmationComponent component = (UserAffirmationComponent) generatedComponent();
      UserAffirmationActivity activity = (UserAffirmationActivity) this;
      component.injectUserAffirmationActivity(activity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines this activity with the stock factory via HiltViewModelFactories.
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
