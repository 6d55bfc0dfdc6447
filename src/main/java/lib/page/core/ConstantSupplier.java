/*
 * Provider whose get returns SharedDefaults.value, read afresh on each call.
 */
package lib.page.core;

import javax.inject.Provider;

public final class ConstantSupplier implements Provider {
    @Override
    public final Object get() {
        return SharedDefaults.value;
    }
}
