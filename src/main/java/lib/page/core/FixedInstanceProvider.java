package lib.page.core;

/** Hands out the one instance it was made with. */
public final class FixedInstanceProvider<T> implements Provider2<T> {
    private final T instance;

    public FixedInstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
