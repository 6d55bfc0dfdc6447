/*
 * Narrows Callable so that call() declares no checked exception to handle.
 */
package lib.page.core;

import java.util.concurrent.Callable;

public interface SupplierTask<T> extends Callable<T> {
    @Override
    T call();
}
