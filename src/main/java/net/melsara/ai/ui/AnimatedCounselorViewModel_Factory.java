/*
 * Builds AnimatedCounselorViewModel from a SavedStateHandle. The factory stores the handle's
 * Provider and asks it for a handle on each get call, so each view model receives whatever that
 * provider returns at that moment.
 */
package net.melsara.ai.ui;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class AnimatedCounselorViewModel_Factory implements Provider<AnimatedCounselorViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public AnimatedCounselorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public AnimatedCounselorViewModel get() {
        return newInstance(savedStateHandleProvider.get());
    }

    /**
     * Each factory wraps its own provider, so create builds a new factory on every call instead of
     * sharing one.
     */
    public static AnimatedCounselorViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
        return new AnimatedCounselorViewModel_Factory(savedStateHandleProvider);
    }

    public static AnimatedCounselorViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new AnimatedCounselorViewModel(savedStateHandle);
    }
}
