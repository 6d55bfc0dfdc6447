/*
 * Base activity that injects EditUserAffirmationActivity's dependencies when its context becomes
 * available. The constructor registers a listener that calls inject. inject takes the component
 * from a lazily created, lock-guarded ActivityComponentManager, casts it, and passes this activity
 * to injectEditUserAffirmationActivity. An injected flag ensures this happens once per instance.
 * The default ViewModel factory comes from HiltViewModelFactories.
 */
package net.melsara.myAffirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.ActivityComponentManager;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.EditUserAffirmationComponent;
import lib.page.core.HiltViewModelFactories;

import net.melsara.LockScreenActivity;

/** Hilt-generated base class for {@link EditUserAffirmationActivity}. */
public abstract class Hilt_EditUserAffirmationActivity extends LockScreenActivity implements ComponentManagerProvider {
  // ComponentManager is thread safe.
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock used only while the component manager is first created.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_EditUserAffirmationActivity() {
    // Must run in the constructor so the listener exists before the context-available callback is
    // dispatched.
    _initHiltInternal();
  }

  public ComponentManagerProvider componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Contruct the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    // Overridable hook; getOrCreateComponentManager calls it at most once per instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getOrCreateComponentManager() {
    // Fast path skips locking once the volatile field is set; the inner recheck stops a second
    // manager being built by a racing thread.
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
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Flag is set first, so a throw from the casts or injection below leaves it true and no
      // retry occurs.
      injected = true;
      EditUserAffirmationComponent component = (EditUserAffirmationComponent) generatedComponent();
      // Throws ClassCastException if this class is the base of anything other than
      // EditUserAffirmationActivity.
      EditUserAffirmationActivity activity = (EditUserAffirmationActivity) this;
      component.injectEditUserAffirmationActivity(activity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the stock factory to HiltViewModelFactories, which builds the
    // returned factory.
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
