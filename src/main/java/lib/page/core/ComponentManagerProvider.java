package lib.page.core;

/**
 * Holds a component: the Application holds the app's component, and each screen's component
 * manager hands it on to the screen.
 */
public interface ComponentManagerProvider {
    /**
     * Returned as Object; callers cast it to the component type they expect.
     */
    Object generatedComponent();
}
