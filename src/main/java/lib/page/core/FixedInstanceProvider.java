package lib.page.core;

import javax.inject.Provider;

/** Hands out the one instance it was made with. */
public final class FixedInstanceProvider<T> implements Provider<T> {
    private final T instance;

    public FixedInstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        // Returns the same instance on every call, never a new one.
        return instance;
    }
}
