package lib.page.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A component that builds view models by their class names, from the extras of the screen that
 * asks, or returns null for a class it doesn't build.
 */
public interface ViewModelComponent {
    /**
     * Callers must handle null for the classes this component doesn't build.
     */
    ViewModel createViewModel(String className, CreationExtras extras);
}
