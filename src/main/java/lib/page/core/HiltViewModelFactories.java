package lib.page.core;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * View-model factories of the injected screens: the app's component builds the view models it
 * knows, and the screen's default factory the others.
 */
public final class HiltViewModelFactories {
    private HiltViewModelFactories() {
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return new Factory((ViewModelComponent) ((ComponentManagerProvider) activity.getApplication()).generatedComponent(), delegate);
    }

    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new Factory((ViewModelComponent) ((ComponentManagerProvider) fragment.requireActivity().getApplication()).generatedComponent(), delegate);
    }

    private static final class Factory implements ViewModelProvider.Factory {
        private final ViewModelComponent component;
        private final ViewModelProvider.Factory delegate;

        Factory(ViewModelComponent component, ViewModelProvider.Factory delegate) {
            this.component = component;
            this.delegate = delegate;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
            ViewModel viewModel = component.createViewModel(modelClass.getName(), extras);
            return viewModel != null ? (T) viewModel : delegate.create(modelClass, extras);
        }
    }
}
