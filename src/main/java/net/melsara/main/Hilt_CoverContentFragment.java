/*
 * Base activity that injects MainActivity's dependencies once a context is available. The
 * constructor registers a context-available listener that calls inject. inject asks a lazily
 * built, lock-guarded ActivityComponentManager for its component and passes this activity to
 * injectMainActivity. The injected flag keeps injection to once per instance, and the default
 * ViewModel factory is routed through HiltViewModelFactories.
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
import lib.page.core.CoverContentComponent;
import lib.page.core.FragmentComponentManager;
import lib.page.core.HiltViewModelFactories;
import lib.page.core.Checks;

/** Hilt-generated base class for {@link CoverContentFragment}. */
public abstract class Hilt_CoverContentFragment extends Fragment implements ComponentManagerProvider {
  /**
   * Built on first use from the host context and then kept; nothing here clears it, so a later
   * attach reuses this wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Set alongside componentContext from the host context; when true, getContext hands out the
   * wrapper even while the fragment has no host.
   */
  private boolean disableGetContextFix;

  // ComponentManager is thread safe.
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock guarding only the creation step in getOrCreateComponentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the component is asked to inject, so repeated attaches or direct inject calls
   * do nothing, and a failed injection is not retried.
   */
  private boolean injected = false;

  public Hilt_CoverContentFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads Fragment.getContext directly, because calling this class's getContext here would
      // re-enter this method.
      Context parentContext = super.getContext();
      componentContext = new FragmentContextWrapper(parentContext, this);
      disableGetContextFix = ContextFixFlags.isGetContextFixEnabled(super.getContext());
    }
  }

  public Hilt_CoverContentFragment(int contentLayoutId) {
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
    // On the first attach componentContext is null and the check passes; on a later attach the
    // kept wrapper must still lead to the same activity, otherwise checkState fails.
    Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    // The wrapper is prepared before inject so injected code that asks for getContext already gets
    // it.
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity,
    // so the two steps below then find the wrapper built and injected already set, and do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Fragment.getContext is null when no host is attached, e.g. before onAttach or after
    // onDetach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Also covers a call made before onAttach while a host context exists, building the wrapper
    // early.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the stock AndroidX factory to HiltViewModelFactories, which decides
    // the factory returned.
    return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked creation: the volatile field is read without locking on the fast path, and
    // the second null check inside the lock stops two racing threads from each creating a manager.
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
      injected = true;
      // The cast requires the component to be a CoverContentComponent, and the next line requires
      // this object to be a CoverContentFragment; otherwise a ClassCastException is thrown.
      CoverContentComponent component = (CoverContentComponent) generatedComponent();
      CoverContentFragment fragment = (CoverContentFragment) this;
      component.injectFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context with this fragment, so views inflated through it see a
    // fragment-bound context, not the bare host one.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}
