/*
 * Same attach-and-inject flow as a base fragment for MagnifyContentFragment. On attach it builds a
 * FragmentContextWrapper once from the host context, then calls inject. inject lazily creates a
 * FragmentComponentManager and passes this fragment to injectMagnifyContentFragment on its
 * component. getContext and the layout inflater expose the wrapper instead of the raw host
 * context, and the injected flag limits injection to one per instance.
 */
package net.melsara.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lib.page.core.FragmentContextWrapper;
import lib.page.core.ComponentManagerProvider;
import lib.page.core.ContextFixFlags;
import lib.page.core.FragmentComponentManager;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.MagnifyContentComponent;
import lib.page.core.Checks;

/** Hilt-generated base class for {@link MagnifyContentFragment}. */
public abstract class Hilt_MagnifyContentFragment extends Fragment implements ComponentManagerProvider {
  /**
   * Created only once; later attaches keep reusing this wrapper, which is why onAttach(Activity)
   * checks it still points at the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Decides whether getContext may return the wrapper while super.getContext() is null.
   */
  private boolean disableGetContextFix;

  // ComponentManager is thread safe.
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a second onAttach, or both overloads firing for one attach,
   * injects only once.
   */
  private boolean injected = false;

  public Hilt_MagnifyContentFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() since this class's getContext calls back into this method.
      Context parentContext = super.getContext();
      componentContext = new FragmentContextWrapper(parentContext, this);
      disableGetContextFix = ContextFixFlags.isGetContextFixEnabled(super.getContext());
    }
  }

  public Hilt_MagnifyContentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public ComponentManagerProvider componentManager() {
    return getOrCreateComponentManager();
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A null wrapper means first attach and passes. Otherwise the activity found from the kept
    // wrapper must equal the new one, or an IllegalStateException-style check fails.
    Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // When AndroidX's onAttach(Context) forwards to onAttach(Activity), the work is already done
    // there, and these calls return early.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // With no host attached, e.g. before onAttach or after onDetach, this returns null unless the
    // flag says otherwise.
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

  /**
   * Overridable factory hook used only by getOrCreateComponentManager under its lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Lock-free read first, then a recheck under componentManagerLock, so concurrent first calls
    // share one manager; volatile makes the published instance visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Marked first, so a failure inside injection is not retried on the next attach.
      injected = true;
      ((MagnifyContentComponent) generatedComponent()).injectMagnifyContentFragment((MagnifyContentFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated for this fragment get a context bound to it.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}
