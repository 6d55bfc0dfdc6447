/*
 * Declares one factory method building a ViewBinder callback from host, config and context.
 */
package lib.page.core;

public interface ViewBinderFactory {
    ViewBinder.Callback createViewBinder(final ViewHost host, final ViewConfig config, final ViewContext context);
}
