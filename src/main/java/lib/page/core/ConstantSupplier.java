package lib.page.core;

public final class ConstantSupplier implements Provider2 {
    @Override
    public final Object get() {
        return SharedDefaults.value;
    }
}
