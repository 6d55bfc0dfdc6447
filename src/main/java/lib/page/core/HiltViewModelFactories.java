/*
 * Both factories take the app's component from the Application, which must be a
 * ComponentManagerProvider, and pair it in Factory with the screen's default factory. Factory asks
 * the component for a view model by class name and uses the default factory only when that gives
 * null. Fragment factories also carry the fragment's arguments, which Factory adds to the creation
 * extras.
 */
package lib.page.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * View-model factories of the injected screens: the app's component builds the view models it
 * knows, and the screen's default factory the others.
 */
public final class HiltViewModelFactories {
    private HiltViewModelFactories() {
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // No arguments are passed for an activity, so the extras reach the component unchanged.
        return new Factory((ViewModelComponent) ((ComponentManagerProvider) activity.getApplication()).generatedComponent(), delegate, null);
    }

    /** The fragment's arguments reach its view models among the extras, as DEFAULT_ARGS_KEY. */
    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run after attachment.
        return new Factory((FragmentEntryPoint) ((ComponentManagerProvider) fragment.requireActivity().getApplication()).generatedComponent(), delegate, fragment.getArguments());
    }

    /** The fragments' component builds their view models. */
    public interface FragmentEntryPoint extends ViewModelComponent {
    }

    private static final class Factory implements ViewModelProvider.Factory {
        private final ViewModelComponent component;
        private final ViewModelProvider.Factory delegate;
        private final Bundle arguments;

        Factory(ViewModelComponent component, ViewModelProvider.Factory delegate, Bundle arguments) {
            this.component = component;
            this.delegate = delegate;
            this.arguments = arguments;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
            CreationExtras withArguments = extras;
            // Extras that already hold default arguments keep them. The fragment's arguments fill
            // in only when none are there.
            if (arguments != null && extras.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY) == null) {
                MutableCreationExtras added = new MutableCreationExtras(extras);
                added.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, arguments);
                withArguments = added;
            }
            ViewModel viewModel = component.createViewModel(modelClass.getName(), withArguments);
            // The default factory gets the original extras, without the added fragment arguments.
            return viewModel != null ? (T) viewModel : delegate.create(modelClass, extras);
        }
    }
}
